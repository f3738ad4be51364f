/*
 * Builds the source-text panel of a translation screen: an editable text box with send, document,
 * microphone, clear, flag and expand/collapse controls. createInstance packs a minimum height and
 * optional starting text into arguments, onCreate reads them back, and onCreateView inflates the
 * binding, injects appSettings and then runs initView, which wires every control. User actions are
 * not handled here but passed to the TranslationListener given through setTranslationListener,
 * which is called on each tap and so needs setting before the user can tap. The host drives the
 * view back through the public setters, all of which use the binding that onCreateView creates.
 */
package com.zenvafen.tripletranslator.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zenvafen.helper.utils.StringUtils;
import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.CloudConvert.CloudConvert;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.WaitDialog;
import com.zenvafen.tripletranslator.Interface.TranslationListener;
import com.zenvafen.tripletranslator.R;
import com.zenvafen.tripletranslator.application.App;
import com.zenvafen.tripletranslator.databinding.FragmentTranslateFromBinding;

import javax.inject.Inject;

public class FragmentTranslateFrom extends Fragment {
    /**
     * This instance's view; changeButton and setEnterText throw if called before onCreateView.
     */
    private FragmentTranslateFromBinding binding;
    private WaitDialog waitDialog;
    private TranslationListener translationListener;

    /**
     * Starting text from the arguments; null when none was given, in which case initView leaves
     * the box empty.
     */
    String incomingText;
    /**
     * Minimum height of the text box in pixels, read from the arguments; stays 0 when the fragment
     * was created without them.
     */
    int minTextHeight;

    /**
     * Argument keys shared by createInstance and onCreate.
     */
    protected static final String INCOMING_TEXT = "INCOMING_TEXT";
    protected static final String MIN_TEXT_HEIGHT = "MIN_TEXT_HEIGHT";
    CloudConvert cloudConvertService;

    /**
     * Filled by the members injector when onCreateView calls inject; null until then, so initView
     * must run after that call.
     */
    @Inject
    AppSettings appSettings;
    private final int RESULT_OK = -1;

    public FragmentTranslateFrom() {

    }

    /**
     * Shows exactly one of the document and send buttons: send when there is text, the document
     * button when the box is empty. The text watcher calls this on every change.
     */
    public void changeButton(boolean hasText) {
        if (hasText) {
            binding.translateDocument.setVisibility(View.GONE);
            binding.translateSend.setVisibility(View.VISIBLE);
        } else {
            binding.translateDocument.setVisibility(View.VISIBLE);
            binding.translateSend.setVisibility(View.GONE);
        }
    }

    /**
     * Arguments survive the system recreating the fragment, unlike constructor parameters, so the
     * public no-argument constructor plus this bundle is how the values reach onCreate.
     * incomingText may be null.
     */
    public static FragmentTranslateFrom createInstance(int minHeight, String incomingText) {
        FragmentTranslateFrom fragment = new FragmentTranslateFrom();
        Bundle bundle = new Bundle();
        bundle.putInt(MIN_TEXT_HEIGHT, minHeight);
        bundle.putString(INCOMING_TEXT, incomingText);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replacing the text fires the watcher added in initView, so the send/document buttons and the
     * expand toggles update too.
     */
    public void setEnterText(String enterTextStr) {
        binding.enterText.setText(enterTextStr);
    }

    /**
     * Expanded removes the line cap and offers the collapse button; collapsed caps the box at 5
     * lines and offers the expand button. The 5 matches the line-count threshold in the text
     * watcher.
     */
    public void expandText(boolean isExpand) {
        if (isExpand) {
            binding.enterText.setMaxLines(Integer.MAX_VALUE);
            binding.expandTextSend.setVisibility(View.GONE);
            binding.contractTextSend.setVisibility(View.VISIBLE);
        } else {
            binding.enterText.setMaxLines(5);
            binding.contractTextSend.setVisibility(View.GONE);
            binding.expandTextSend.setVisibility(View.VISIBLE);
        }
    }

    public String getEnterText() {
        return binding.enterText.getText().toString();
    }

    /**
     * Used when the text fits in 5 lines or fewer, where neither toggle applies.
     */
    public void goneContractExpand() {
        binding.contractTextSend.setVisibility(View.GONE);
        binding.expandTextSend.setVisibility(View.GONE);
    }

    /**
     * Runs once per view creation and reads appSettings, so it depends on the injection done just
     * before it. setLines(3) fixes both the minimum and maximum to 3 lines until expandText
     * changes the maximum.
     */
    public void initView() {
        binding.enterText.setMinHeight(minTextHeight);
        binding.enterText.setTextSize(appSettings.getFontSize());
        binding.enterText.setHorizontallyScrolling(false);
        binding.enterText.setLines(3);

        // This solves scrolling inside a scrollview issue
        binding.enterText.setOnTouchListener((v, event) -> {
            // While a finger is down the parent is told not to take over the gesture, so the box
            // scrolls its own text; ACTION_MASK strips the pointer-index bits before the ACTION_UP
            // check, which hands control back. Returning false lets the text box still handle the
            // touch for cursor and selection.
            if (v==binding.enterText) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        binding.enterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even a single space, counts as text here.
                if (s.length() != 0) {
                    changeButton(true);
                } else {
                    changeButton(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after each edit: above 5 lines the box collapses to 5 with the expand
                // button shown, so an edit made while expanded collapses it again; at 5 lines or
                // fewer both toggles are hidden.
                if (binding.enterText.getLineCount() > 5) {
                    expandText(false);
                } else {
                    goneContractExpand();
                }

            }
        });

        binding.enterText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME send action translates and is consumed; other actions return false so
            // the system default still applies.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                translationListener.onTranslateText();
                return true;
            }
            return false;
        });


        // The progress bar starts hidden; setEnableTranslateInProgress swaps it with the send
        // button.
        binding.translateProgressBar.setVisibility(View.INVISIBLE);
        binding.deleteAll.setOnClickListener(v -> {
            // Clearing fires the watcher first, switching back to the document button and hiding
            // the toggles, before the listener is told.
            binding.enterText.setText("");
            translationListener.onClearText();
        });

        binding.translateSend.setOnClickListener((v) -> translationListener.onTranslateText());
        binding.translateDocument.setOnClickListener(v -> {
            translationListener.onClickDocument();
        });
        binding.flagImage.setOnClickListener((v) -> {
            translationListener.onClickFromFlag();
        });
        binding.enterMic.setOnClickListener((v) -> translationListener.onClickMic());
        binding.contractTextSend.setOnClickListener((v) -> {
            expandText(false);
        });
        binding.expandTextSend.setOnClickListener((v) -> {
            expandText(true);
        });

        // Set after the listeners so the watcher reacts to the starting text and picks the send
        // button and collapse state.
        if (incomingText != null) {
            setEnterText(incomingText);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null only when the fragment was built without createInstance; the fields then keep 0 and
        // null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.minTextHeight = arguments.getInt(MIN_TEXT_HEIGHT);
            this.incomingText = arguments.getString(INCOMING_TEXT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_translate_from, container, false);
        ((App) getActivity().getApplication()).getInstanceApplicationComponent().inject(this);
        // Must follow the inject call above, since initView reads appSettings.getFontSize().
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * INVISIBLE rather than GONE keeps the hidden view's space in the layout while the send button
     * and progress bar swap.
     */
    public void setEnableTranslateInProgress(boolean inProgress) {
        if (inProgress) {
            binding.translateSend.setVisibility(View.INVISIBLE);
            binding.translateProgressBar.setVisibility(View.VISIBLE);
        } else {
            binding.translateSend.setVisibility(View.VISIBLE);
            binding.translateProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same effect as setEnterText, including firing the text watcher.
     */
    public void setEnteredText(String text) {
        binding.enterText.setText(text);
    }

    public void setFlagImage(int flagResourceId) {
        binding.flagImage.setImageResource(flagResourceId);
    }

    public void setLanguageText(String language) {
        binding.languageText.setText(StringUtils.capitalize(language));
    }

    public void setTranslationListener(TranslationListener translationListener) {
        this.translationListener = translationListener;
    }

    /**
     * Sets the language label and the flag together, the same as calling setLanguageText and
     * setFlagImage.
     */
    public void updateFirstLanguage(String firstLanguage, int flagResourceId) {
        binding.languageText.setText(StringUtils.capitalize(firstLanguage));
        binding.flagImage.setImageResource(flagResourceId);

    }

    /**
     * TextView.setTextSize with a plain number treats it as scaled pixels, the same unit initView
     * uses for the saved setting.
     */
    public void updateFontSize(int fontSize) {
        binding.enterText.setTextSize(fontSize);
    }
}
