/*
 * Shows a prompt that offers a dictionary download, with a download button and a decline link, and
 * forwards each choice to the hosting context through OnClickedFragmentDownloadDictionaryListener.
 * The listener is captured in onAttach and cleared in onDetach, so clicks after detaching do
 * nothing.
 */
package com.zenvafen.tripletranslator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class FragmentDownloadDictionary extends Fragment
{
    public static final String TAG = "FRAGMENT_DOWNLOAD_DICTIONARY";

    @BindView(R.id.download_dictionary_button) Button downloadDictionaryButton;
    @BindView(R.id.no_thank_you_text_view) TextView noThankYouTextView;
    OnClickedFragmentDownloadDictionaryListener listener;

    public interface OnClickedFragmentDownloadDictionaryListener {
        void onClickedDownloadDictionaryNow();
        void onClosedDownloadDictionary();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host must implement the listener interface; otherwise this cast throws
        // ClassCastException.
        listener = (OnClickedFragmentDownloadDictionaryListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle bundle)
    {

        View rootView = inflater.inflate(R.layout.fragment_download_dictionary, container, false);
        // Binding must come before the click listeners are set, because the view fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, rootView);


        // Returning true consumes every touch on the root view, so taps don't fall through to
        // views behind the prompt.
        rootView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return true;
            }
        });

        downloadDictionaryButton.setOnClickListener(v -> {
            if(listener != null) listener.onClickedDownloadDictionaryNow();
        });

        noThankYouTextView.setOnClickListener(v -> {
            if(listener != null) listener.onClosedDownloadDictionary();
        });

        return rootView;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

}
