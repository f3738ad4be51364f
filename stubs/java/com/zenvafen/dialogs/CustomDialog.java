/*
 * Stand-in for the maker's dialogs library (com.zenvafen.dialogs): a styled dialog (layout
 * stubs/res/layout/dialogs_custom_dialog.xml) with a title and icon, a message, an optional text
 * input, up to three buttons and an optional native-ad slot. A button click closes the dialog and
 * tells the listeners which button it was (and the input's text).
 */
package com.zenvafen.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;

public class CustomDialog extends DialogFragment {

    public enum CustomDialogButton {POSITIVE, NEGATIVE, NEUTRAL}

    public interface ButtonListener {
        void onClick(CustomDialogButton button);
    }

    public interface InputValueListener {
        void onValue(CustomDialogButton button, String value);
    }

    public interface ProvideNativeAdDelegateListener {
        @Nullable
        NativeAdDelegate onGetNativeAdDelegate(RelativeLayout banner);
    }

    private ButtonListener buttonListener;
    private InputValueListener inputValueListener;
    private ProvideNativeAdDelegateListener adProvider;
    private NativeAdDelegate adDelegate;
    private EditText input;

    public void setButtonListener(ButtonListener listener) {
        buttonListener = listener;
    }

    public void setInputValueListener(InputValueListener listener) {
        inputValueListener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, "CustomDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        View view = inflater.inflate(R.layout.dialogs_custom_dialog, container, false);
        int color = ContextCompat.getColor(requireContext(),
                DialogStyle.valueOf(args.getString("style")).color);
        view.findViewById(R.id.dialogs_header).setBackgroundColor(color);

        ImageView icon = view.findViewById(R.id.dialogs_title_icon);
        icon.setImageResource(args.getInt("titleIcon"));
        icon.setVisibility(args.getInt("titleIcon") == 0 ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.dialogs_title)).setText(args.getString("title"));
        TextView message = view.findViewById(R.id.dialogs_message);
        message.setText(args.getString("message"));
        message.setVisibility(args.getString("message") == null ? View.GONE : View.VISIBLE);
        input = view.findViewById(R.id.dialogs_input);
        if (args.getString("inputHint") != null) {
            input.setHint(args.getString("inputHint"));
            input.setVisibility(View.VISIBLE);
        }

        setUpButton(view, R.id.dialogs_positive, CustomDialogButton.POSITIVE, R.string.dialogs_positive, color);
        setUpButton(view, R.id.dialogs_negative, CustomDialogButton.NEGATIVE, R.string.dialogs_negative, color);
        setUpButton(view, R.id.dialogs_neutral, CustomDialogButton.NEUTRAL, R.string.dialogs_neutral, 0);

        RelativeLayout banner = view.findViewById(R.id.dialogs_native_ad);
        adDelegate = adProvider == null ? null : adProvider.onGetNativeAdDelegate(banner);
        if (adDelegate != null) {
            banner.setVisibility(View.VISIBLE);
            adDelegate.onCreate(requireContext());
            adDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
                @Override
                public void onAdLoaded(NativeAdDelegate delegate) {
                    banner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoadFailed(NativeAdDelegate delegate, AdLoadError error) {
                    banner.setVisibility(View.GONE);
                }
            });
        }
        return view;
    }

    /** Shown when it has a text or an icon; with an icon only, it gets the default word. */
    private void setUpButton(View view, int id, CustomDialogButton which, @StringRes int defaultText, int color) {
        Button button = view.findViewById(id);
        String text = requireArguments().getString(which.name());
        int icon = requireArguments().getInt(which.name() + "Icon");
        if (text == null && icon == 0) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text != null ? text : getString(defaultText));
        button.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        if (color != 0) button.setBackgroundColor(color);
        button.setOnClickListener(v -> {
            dismiss();
            if (buttonListener != null) buttonListener.onClick(which);
            if (inputValueListener != null) inputValueListener.onValue(which, input.getText().toString());
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        if (adDelegate != null) adDelegate.onDestroy();
        adDelegate = null;
        super.onDestroyView();
    }

    public static class Builder {
        private final DialogStyle style;
        private final Bundle ints = new Bundle();
        private String message;
        private ProvideNativeAdDelegateListener adProvider;

        public Builder(DialogStyle style) {
            this.style = style;
        }

        public Builder titleIconRes(@DrawableRes int icon) {
            ints.putInt("titleIcon", icon);
            return this;
        }

        public Builder title(@StringRes int title) {
            ints.putInt("title", title);
            return this;
        }

        public Builder message(@StringRes int message) {
            ints.putInt("message", message);
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder positive(@StringRes int text) {
            ints.putInt("POSITIVE", text);
            return this;
        }

        public Builder positiveIconRes(@DrawableRes int icon) {
            ints.putInt("POSITIVEIcon", icon);
            return this;
        }

        public Builder negative(@StringRes int text) {
            ints.putInt("NEGATIVE", text);
            return this;
        }

        public Builder negativeIconRes(@DrawableRes int icon) {
            ints.putInt("NEGATIVEIcon", icon);
            return this;
        }

        public Builder neutral(@StringRes int text) {
            ints.putInt("NEUTRAL", text);
            return this;
        }

        public Builder inputHint(@StringRes int hint) {
            ints.putInt("inputHint", hint);
            return this;
        }

        public Builder nativeAdDelegateProvider(ProvideNativeAdDelegateListener provider) {
            adProvider = provider;
            return this;
        }

        /** Texts are read here, so the dialog keeps them in its arguments. */
        public CustomDialog build(Context context) {
            Bundle args = new Bundle();
            args.putString("style", style.name());
            args.putInt("titleIcon", ints.getInt("titleIcon"));
            args.putInt("POSITIVEIcon", ints.getInt("POSITIVEIcon"));
            args.putInt("NEGATIVEIcon", ints.getInt("NEGATIVEIcon"));
            for (String key : new String[]{"title", "message", "POSITIVE", "NEGATIVE", "NEUTRAL", "inputHint"}) {
                if (ints.getInt(key) != 0) args.putString(key, context.getString(ints.getInt(key)));
            }
            if (message != null) args.putString("message", message);
            CustomDialog dialog = new CustomDialog();
            dialog.setArguments(args);
            dialog.adProvider = adProvider;
            return dialog;
        }
    }
}
