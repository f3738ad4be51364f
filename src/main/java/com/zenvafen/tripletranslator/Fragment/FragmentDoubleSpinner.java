/*
 * A fragment that shows two language spinners, a source and a target, and keeps them in step.
 * onCreate injects dependencies and then calls initSpinners, which builds each spinner's locale
 * list and adapter from its own saved history. onCreateView binds those adapters, attaches the
 * shared selection listener and picks the starting positions, so it depends on onCreate having run
 * first. If a user picks, in one spinner, the language already chosen in the other, swapLanguages
 * runs: it sets the playingAnimation and swapping flags, fades both spinners out, reselects them
 * crosswise, fades them back in, and clears the flags when the fade-in ends. For non-premium
 * users, a premium-only language opens a premium panel and is not applied.
 */
package com.zenvafen.tripletranslator.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.utils.StringUtils;
import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.R;
import com.zenvafen.tripletranslator.application.App;
import com.zenvafen.tripletranslator.databinding.FragmentDoubleSpinnerBinding;
import com.zenvafen.tripletranslator.utils.MySpinner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FragmentDoubleSpinner extends FragmentLanguageSpinner {

    //DATABINDING
    FragmentDoubleSpinnerBinding binding;

    /**
     * Set by FragmentDoubleSpinner_MembersInjector when onCreate calls the application component's
     * inject, so it is null before onCreate.
     */
    @Inject
    PremiumHelper premiumHelper;
    @Inject
    ConversationPanelLauncher mConversationPanelLauncher;
    @Inject
    AppSettings appSettings;

    /**************************************************
     *
     * LIFECYCLE
     *
     **************************************************/

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**************************************************
     *
     * UI
     *
     **************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapters bound here are created by initSpinners during onCreate.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_double_spinner, container, false);
        binding.firstSpinner.setAdapter(firstAdapter);
        setupSpinners(binding.firstSpinner);
        // Position 0 is the locale that initSpinners stored as firstAdapter.selectedLocale, so the
        // spinner and the adapter start out matching.
        if (firstSpinnerHistory.getHistoryCount() == 0) {
            binding.firstSpinner.setSelection(0);
        }
        else {
            binding.firstSpinner.setSelection(0);
        }
        binding.secondSpinner.setAdapter(secondAdapter);
        setupSpinners(binding.secondSpinner);
        if (secondSpinnerHistory.getHistoryCount() == 0) {
            // With no history, the target starts on the locale whose code is "en" in
            // languageHelper.getAllLocales(false); getLocaleIndex returns -1 if there is no such
            // locale.
            int englishIndex = getLocaleIndex("en");
            binding.secondSpinner.setSelection(englishIndex);
        }
        else
            binding.secondSpinner.setSelection(0);
        binding.languageSwapIv.setOnClickListener(v -> swapLanguages());
        return binding.getRoot();
    }

    /**
     * True from the start of swapLanguages until the fade-in ends, so selection events caused by
     * the swap itself are applied as ordinary choices and do not start another swap.
     */
    private boolean swapping;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initSpinners, which reads appSettings and languageHelper.
        App.getApplicationComponent().inject(this);
        swapping = false;
        initSpinners();
    }


    /**
     * setAnimation only attaches the animations, and making the hidden spinners VISIBLE lets them
     * play. Only the left-moving animation has a listener, so the callback runs when the first
     * spinner's fade-in ends.
     */
    private void playFadeIn(Runnable callback) {
        Animation moveLeftAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_move_left);
        Animation moveRightAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_move_right);
        moveLeftAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                callback.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.firstSpinner.setAnimation(moveLeftAnim);
        binding.secondSpinner.setAnimation(moveRightAnim);
        binding.firstSpinner.setVisibility(View.VISIBLE);
        binding.secondSpinner.setVisibility(View.VISIBLE);
    }

    /**
     * The two spinners move in opposite directions. The listener is on the left-moving animation,
     * which the second spinner plays, so the callback follows the end of the second spinner's
     * fade-out.
     */
    private void playFadeOutAnimation(Runnable callback) {
        Animation moveLeftAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_move_left);
        Animation moveRightAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_move_right);
        moveLeftAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                callback.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        binding.firstSpinner.startAnimation(moveRightAnim);
        binding.secondSpinner.startAnimation(moveLeftAnim);
    }

    private void playRotateSwapAnimation() {
        binding.languageSwapIv.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_swap_button));
    }

    private void swapLanguages() {
        // A swap is ignored while an animation is running, and also when both spinners already
        // hold the same locale.
        if (playingAnimation)
            return;
        ExtendedLocale localeFrom = firstAdapter.selectedLocale;
        ExtendedLocale localeTo = secondAdapter.selectedLocale;

        if (localeFrom.equals(localeTo))
            return;
        if (localeFrom == null)
            Log.d("spinner", "first null");
        if (localeTo == null)
            Log.d("spinner", "second null");
        // A spinner position is the locale's index in the original list plus that spinner's
        // history count. For example, with 2 history entries and the target locale at index 5 of
        // originalFromLocales, the first spinner moves to position 7.
        int indexFrom = getIndexOfLocale(originalFromLocales, localeTo) + firstSpinnerHistory.getHistoryCount();
        int indexTo = getIndexOfLocale(originalToLocales, localeFrom) + secondSpinnerHistory.getHistoryCount();
        swapping = true;
        playingAnimation = true;
        playRotateSwapAnimation();
        // Both flags stay set until the fade-in ends, so the playingAnimation check rejects any
        // swap taps during the whole animation.
        Runnable callback = () -> {
            playingAnimation = false;
            swapping = false;
        };

        // The selections change while both spinners are hidden, between the fade-out and the
        // fade-in. Selection events they cause arrive with swapping still true.
        playFadeOutAnimation(() -> {
            binding.firstSpinner.setVisibility(View.INVISIBLE);
            binding.secondSpinner.setVisibility(View.INVISIBLE);
            binding.firstSpinner.setSelection(indexFrom);
            binding.secondSpinner.setSelection(indexTo);
            playFadeIn(callback);
        });
    }


    /**
     * Matches by language code, not by object identity, and returns the first match or -1. locale
     * must be non-null because getLanguageCode is called on it.
     */
    public int getIndexOfLocale(List<ExtendedLocale> list, ExtendedLocale locale) {
        for (int i = 0; i != list.size(); ++i) {
            if (list.get(i).getLanguageCode().equals(locale.getLanguageCode()))
                return i;
        }
        return -1;
    }

    /**
     * Same search as getIndexOfLocale, but by a code string over a fresh getAllLocales(false)
     * list.
     */
    public int getLocaleIndex(String lang) {
        List<ExtendedLocale> extendedLocales = languageHelper.getAllLocales(false);
        for (int i = 0; i != extendedLocales.size(); ++i) {
            if (extendedLocales.get(i).getLanguageCode().equals(lang))
                return i;
        }
        return -1;
    }

    /**************************************************
     *
     * OVERRIDDEN METHODS
     *
     **************************************************/

    @Override
    public void onResume() {
        super.onResume();
        // Re-sends the first spinner's capitalized language name and flag to
        // languageSpinnerListener, as a first-spinner selection does; the second spinner is not
        // reported here.
        String firstLang = StringUtils.capitalize(firstAdapter.selectedLocale.getDisplayLanguage());
        int idFlag = languageHelper.getFlagId(firstAdapter.selectedLocale.getLanguageCode());
        languageSpinnerListener.onSelectLanguage(instance, firstLang, idFlag);
    }

    @Override
    protected void initSpinners(){
        super.initSpinners();

        /**fromSpinner**/
        originalFromLocales = languageHelper.getAllLocales(false);
        originalToLocales = languageHelper.getAllLocales(false);

        FragmentActivity ctx = getActivity();

        // Each spinner keeps its own history under a separate key in appSettings, so recent picks
        // for source and target are tracked apart.
        firstSpinnerHistory = new LanguageSpinnerHistory("DOUBLE_FIRST_SPINNER_HISTORY", appSettings);
        firstSpinnerLocales = updateSpinnerLocale(originalFromLocales, firstSpinnerHistory);
        firstAdapter = new LanguageSpinnerAdapter(ctx, R.layout.spinner_item,
                firstSpinnerLocales, firstSpinnerHistory, languageHelper);
        // Starts on the first entry of the list, the same entry that onCreateView selects at
        // position 0.
        firstAdapter.selectedLocale= firstSpinnerLocales.get(0);

        secondSpinnerHistory = new LanguageSpinnerHistory("DOUBLE_SECOND_SPINNER_HISTORY", appSettings);
        secondSpinnerLocales = updateSpinnerLocale(originalToLocales, secondSpinnerHistory);
        secondAdapter = new LanguageSpinnerAdapter(ctx, R.layout.spinner_item,
                secondSpinnerLocales, secondSpinnerHistory, languageHelper);

        secondAdapter.selectedLocale= secondSpinnerLocales.get(0);
        secondSpinnerLocales = updateSpinnerLocale(originalToLocales, secondSpinnerHistory);
    }

    @Override
    protected void setupSpinners(MySpinner spinner) {
        // One listener body serves both spinners and tells them apart by the view id.
        spinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                TextView selectedTextView = parent.findViewById(R.id.language_spinner_text);
                // An event is acted on only when the parent contains the language_spinner_text
                // view.
                if (selectedTextView != null) {
                    binding.firstSpinner.setVisibility(View.VISIBLE);
                    binding.secondSpinner.setVisibility(View.VISIBLE);
                    if (spinner.getId() == R.id.first_spinner) {
                        ExtendedLocale extendedLocale = (ExtendedLocale) binding.firstSpinner.getSelectedItem();
                        // For a premium language and a non-premium user, selectedLocale and the
                        // history stay as they were, and the premium panel opens instead.
                        if (extendedLocale.isPremiumRequired() && !premiumHelper.isUserPremium()) {
                            premiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder()
                                    .panelPremiumReason(PremiumPanelReason.PREMIUM_LANGUAGE).build(getActivity()));
                        } else {
                            // Picking the language already chosen in the other spinner swaps the
                            // two. During a swap, swapping lets the swap's own selection through as
                            // a normal update.
                            if (extendedLocale == secondAdapter.selectedLocale && !swapping) {
                                swapLanguages();
                            }
                            else {
                                firstAdapter.selectedLocale = extendedLocale;
                                updateSpinner(firstSpinnerHistory, firstAdapter, originalFromLocales, extendedLocale);
                                String firstLang = StringUtils.capitalize(extendedLocale.getDisplayLanguage());
                                int idFlag = languageHelper.getFlagId(extendedLocale.getLanguageCode());
                                // Only the first spinner's choice is reported to
                                // languageSpinnerListener; the second spinner branch updates its
                                // adapter and nothing more.
                                languageSpinnerListener.onSelectLanguage(instance, firstLang, idFlag);
                                firstAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (spinner.getId() == R.id.second_spinner) {
                        ExtendedLocale extendedLocale = (ExtendedLocale) binding.secondSpinner.getSelectedItem();
                        if (extendedLocale.isPremiumRequired() && !premiumHelper.isUserPremium()) {
                            premiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder()
                                    .panelPremiumReason(PremiumPanelReason.PREMIUM_LANGUAGE).build(getActivity()));
                        } else {
                            // The match is by reference (==), so it relies on the spinner items
                            // being the same objects as the adapter's selectedLocale.
                            if (extendedLocale == firstAdapter.selectedLocale && !swapping) {
                                swapLanguages();
                            }
                            else {
                                secondAdapter.selectedLocale = extendedLocale;
                                updateSpinner(secondSpinnerHistory, secondAdapter, originalToLocales, extendedLocale);
                                secondAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void openFromSpinner() {
        // performClick opens the spinner's dropdown the same way a tap would.
        binding.firstSpinner.performClick();
    }

    @Override
    public void openToSpinner(int pos) {
        binding.secondSpinner.performClick();
    }

    public ExtendedLocale getSecondExtendedLocale() {
        return secondAdapter.selectedLocale;
    }

    @Override
    public List<ExtendedLocale> getToExtendedLocales(){
        // Each call returns a new list with one element, the current target locale, so changing
        // the list does not touch the adapter.
        List<ExtendedLocale> toLocales = new ArrayList<>();
        toLocales.add(secondAdapter.selectedLocale);
        return toLocales;
    }
}
