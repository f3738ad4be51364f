/*
 * Manages three language spinners: one source language and two target languages, each with its own
 * LanguageSpinnerAdapter and a LanguageSpinnerHistory stored through AppSettings under a separate
 * key. onCreate injects dependencies and then builds the lists and adapters in initSpinners, and
 * onCreateView attaches them to the bound views, picks the default selections and wires the two
 * swap buttons. All selections go through one shared item-selected listener that blocks premium
 * locales, records the choice in the adapter and its history, and reports source-language changes
 * to languageSpinnerListener. Both swaps share the inherited playingAnimation flag, so only one
 * fade-out, reselect, fade-in sequence runs at a time.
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
import android.widget.ImageView;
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
import com.zenvafen.tripletranslator.databinding.FragmentTripleSpinnerBinding;
import com.zenvafen.tripletranslator.utils.MySpinner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FragmentTripleSpinner extends FragmentLanguageSpinner {

    /**
     * Assigned in onCreateView; the swap, open and selection code all reach the spinners through
     * it, so they assume the view already exists.
     */
    FragmentTripleSpinnerBinding binding;

    /**
     * Third-spinner counterparts of the adapter, list and history that the base class holds for
     * the first and second spinners; the third spinner is the second target language.
     */
    private LanguageSpinnerAdapter thirdAdapter;
    private List<ExtendedLocale> thirdSpinnerLocales = new ArrayList<>();
    private LanguageSpinnerHistory thirdSpinnerHistory;

    /**
     * Package-private rather than private because the members injector assigns these fields
     * directly; premiumHelper decides whether premium locales may be chosen and opens the premium
     * panel.
     */
    @Inject
    PremiumHelper premiumHelper;

    @Inject
    ConversationPanelLauncher mConversationPanelLauncher;

    @Inject
    AppSettings appSettings;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public FragmentTripleSpinner() {
    }


    /**
     * Gives both spinners their enter animations and makes them visible, so the animations play on
     * the next draw. Only the left-moving animation on the first spinner has a listener, so
     * finishCallback runs once, when that animation ends.
     */
    private void playFadeIn(final MySpinner firstSpinner, final MySpinner secondSpinner,
                                   final Runnable finishCallback) {
        Animation fadeInMoveLeftAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_move_left);
        fadeInMoveLeftAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finishCallback.run();
            }
        });

        Animation fadeInMoveRightAnim = AnimationUtils.loadAnimation(getActivity(),
                R.anim.fade_in_move_right);

        firstSpinner.setAnimation(fadeInMoveLeftAnim);
        secondSpinner.setAnimation(fadeInMoveRightAnim);
        firstSpinner.setVisibility(View.VISIBLE);
        secondSpinner.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the exit animations at once, with the first spinner moving right and the second
     * moving left. Completion is signalled only by the left-moving animation on the second
     * spinner. The spinners are not hidden here; the callback hides them.
     */
    private void playFadeOutAnimation(MySpinner firstSpinner, MySpinner secondSpinner,
                                      final Runnable finishCallback) {

        Animation fadeOutMoveLeftAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_move_left);
        fadeOutMoveLeftAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finishCallback.run();
            }
        });

        Animation fadeOutMoveRightAnim = AnimationUtils.loadAnimation(getActivity(),
                R.anim.fade_out_move_right);

        firstSpinner.startAnimation(fadeOutMoveRightAnim);
        secondSpinner.startAnimation(fadeOutMoveLeftAnim);
    }

    /**
     * Decorative rotation of the tapped swap icon; the swap sequence does not wait for it to
     * finish.
     */
    private void playRotateSwapAnimation(ImageView swap) {
        swap.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_swap_button));
    }

    /**
     * Exchanges the source language and the first target language. Each new position is the other
     * locale's index in the matching original list plus that spinner's history count; for example,
     * with the second locale at index 5 of originalFromLocales and 2 history entries, the first
     * spinner moves to position 7. Does nothing while an animation is playing or when both sides
     * already hold the same locale.
     */
    private void swapFirst() {
        if (playingAnimation) {
            return;
        }

        ExtendedLocale firstLocale = firstAdapter.selectedLocale;
        ExtendedLocale secondLocale = secondAdapter.selectedLocale;

        if (firstLocale.equals(secondLocale)) {
            return;
        }

        if (firstLocale == null) {
            Log.d("spinner", "first null");
        }
        if (secondLocale == null) {
            Log.d("spinner", "second null");
        }

        final int firstPosition = getIndexOfLocale(originalFromLocales, secondLocale)
                + firstSpinnerHistory.getHistoryCount();
        final int secondPosition = getIndexOfLocale(originalToLocales, firstLocale)
                + secondSpinnerHistory.getHistoryCount();

        // Set before any animation starts, so repeated taps on either swap button are ignored
        // until the fade-in ends and resetPlaying clears the flag.
        playingAnimation = true;

        playRotateSwapAnimation(binding.firstSwapIv);

        final Runnable resetPlaying = () -> playingAnimation = false;
        // Runs between fade-out and fade-in: the spinners are hidden before their selections
        // change so the new items are not seen jumping into place, and then the fade-in shows
        // them.
        final Runnable swapSelections = () -> {

            binding.firstSpinner.setVisibility(View.INVISIBLE);
            binding.secondSpinner.setVisibility(View.INVISIBLE);
            binding.firstSpinner.setSelection(firstPosition);
            binding.secondSpinner.setSelection(secondPosition);
            playFadeIn(binding.firstSpinner, binding.secondSpinner, resetPlaying);
        };

        playFadeOutAnimation(binding.firstSpinner, binding.secondSpinner, swapSelections);
    }

    /**
     * Same sequence as swapFirst, but for the two target spinners; both positions come from
     * originalToLocales, each offset by the history count of the spinner that receives it.
     */
    private void swapSecond() {
        if (playingAnimation) {
            return;
        }

        ExtendedLocale secondLocale = secondAdapter.selectedLocale;
        ExtendedLocale thirdLocale = thirdAdapter.selectedLocale;

        if (secondLocale.equals(thirdLocale)) {
            return;
        }

        if (secondLocale == null) {
            Log.d("spinner", "first null");
        }
        if (thirdLocale == null) {
            Log.d("spinner", "second null");
        }

        final int secondPosition = getIndexOfLocale(originalToLocales, thirdLocale)
                + secondSpinnerHistory.getHistoryCount();
        final int thirdPosition = getIndexOfLocale(originalToLocales, secondLocale)
                + thirdSpinnerHistory.getHistoryCount();

        playingAnimation = true;

        playRotateSwapAnimation(binding.secondSwapIv);

        final Runnable resetPlaying = () -> playingAnimation = false;
        final Runnable swapSelections = () -> {

            binding.secondSpinner.setVisibility(View.INVISIBLE);
            binding.thirdSpinner.setVisibility(View.INVISIBLE);
            binding.secondSpinner.setSelection(secondPosition);
            binding.thirdSpinner.setSelection(thirdPosition);
            playFadeIn(binding.secondSpinner, binding.thirdSpinner, resetPlaying);
        };

        playFadeOutAnimation(binding.secondSpinner, binding.thirdSpinner, swapSelections);
    }

    /**
     * Linear search that matches on language code rather than object equality, so a different
     * ExtendedLocale instance with the same code still matches. Returns -1 when nothing matches or
     * the list is empty. The locale must not be null, because its code is read for each
     * comparison.
     */
    public int getIndexOfLocale(List<ExtendedLocale> list, ExtendedLocale locale) {
        for (int i = 0; i != list.size(); i++) {
            if (list.get(i).getLanguageCode().equals(locale.getLanguageCode())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Same search against a new list from languageHelper.getAllLocales(false), keyed by a plain
     * code such as "en"; it sets the default selections when a spinner has no history.
     */
    public int getLocaleIndex(String languageCode) {
        List<ExtendedLocale> list = languageHelper.getAllLocales(false);
        for (int i = 0; i != list.size(); i++) {
            if (list.get(i).getLanguageCode().equals(languageCode)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the target locales in a fixed order, the second spinner's and then the third's,
     * which matches positions 0 and 1 of openToSpinner.
     */
    @Override
    public List<ExtendedLocale> getToExtendedLocales() {
        List<ExtendedLocale> list = new ArrayList<>();

        list.add(secondAdapter.selectedLocale);
        list.add(thirdAdapter.selectedLocale);

        return list;
    }

    /**
     * Builds the three spinner lists, histories and adapters from languageHelper and appSettings,
     * so it must run after injection. Each list comes from updateSpinnerLocale, which combines the
     * original locales with that spinner's history, and each adapter starts with that list's first
     * entry as selectedLocale.
     */
    @Override
    protected void initSpinners() {
        super.initSpinners();

        // Separate fetches for the source and target sides; the swap positions are computed
        // against these lists.
        originalFromLocales = languageHelper.getAllLocales(false);
        originalToLocales = languageHelper.getAllLocales(false);

        FragmentActivity activity = this.getActivity();

        // Each spinner uses its own storage key, so the three histories stay separate.
        firstSpinnerHistory = new LanguageSpinnerHistory("TRIPLE_FIRST_SPINNER_HISTORY", appSettings);
        this.firstSpinnerLocales = updateSpinnerLocale(originalFromLocales, firstSpinnerHistory);
        firstAdapter = new LanguageSpinnerAdapter(activity, R.layout.spinner_item,
                firstSpinnerLocales, firstSpinnerHistory, languageHelper);

        firstAdapter.selectedLocale = firstSpinnerLocales.get(0);

        secondSpinnerHistory = new LanguageSpinnerHistory("TRIPLE_SECOND_SPINNER_HISTORY", appSettings);
        this.secondSpinnerLocales = updateSpinnerLocale(originalToLocales, secondSpinnerHistory);
        secondAdapter = new LanguageSpinnerAdapter(activity, R.layout.spinner_item,
                secondSpinnerLocales, secondSpinnerHistory, languageHelper);

        secondAdapter.selectedLocale = secondSpinnerLocales.get(0);
        secondSpinnerLocales = updateSpinnerLocale(originalToLocales, secondSpinnerHistory);

        thirdSpinnerHistory = new LanguageSpinnerHistory("TRIPLE_THIRD_SPINNER_HISTORY", appSettings);
        thirdSpinnerLocales = updateSpinnerLocale(originalToLocales, thirdSpinnerHistory);
        thirdAdapter = new LanguageSpinnerAdapter(activity, R.layout.spinner_item,
                thirdSpinnerLocales, thirdSpinnerHistory, languageHelper);

        thirdAdapter.selectedLocale = thirdSpinnerLocales.get(0);
        thirdSpinnerLocales = updateSpinnerLocale(originalToLocales, thirdSpinnerHistory);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initSpinners, which reads appSettings and languageHelper. The
        // adapters are built here, before any view exists, and attached in onCreateView.
        App.getApplicationComponent().inject(this);

        this.initSpinners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the root itself and the framework
        // adds it to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_triple_spinner,
                container, false);

        binding.firstSpinner.setAdapter(firstAdapter);
        setupSpinners(binding.firstSpinner);
        // The source spinner always starts at position 0 of its list.
        binding.firstSpinner.setSelection(0);

        binding.secondSpinner.setAdapter(secondAdapter);
        setupSpinners(binding.secondSpinner);
        // With no history for this spinner, defaults to English by its index in the full locale
        // list; otherwise starts at position 0.
        if (secondSpinnerHistory.getHistoryCount() == 0) {
            binding.secondSpinner.setSelection(getLocaleIndex("en"));
        } else {
            binding.secondSpinner.setSelection(0);
        }

        binding.thirdSpinner.setAdapter(thirdAdapter);
        setupSpinners(binding.thirdSpinner);
        // Same rule as the second spinner, defaulting to Spanish.
        if (thirdSpinnerHistory.getHistoryCount() == 0) {
            binding.thirdSpinner.setSelection(getLocaleIndex("es"));
        } else {
            binding.thirdSpinner.setSelection(0);
        }

        binding.firstSwapIv.setOnClickListener(v -> swapFirst());
        binding.secondSwapIv.setOnClickListener(v -> swapSecond());

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Re-announces the current source language (its capitalized display name and flag resource) to
     * languageSpinnerListener on every resume, so the host shows it even when nothing new was
     * picked.
     */
    @Override
    public void onResume() {
        super.onResume();
        String text = StringUtils.capitalize(firstAdapter.selectedLocale.getDisplayLanguage());
        int resId = languageHelper.getFlagId(firstAdapter.selectedLocale.getLanguageCode());
        languageSpinnerListener.onSelectLanguage(instance, text, resId);
    }

    /**
     * performClick opens the spinner's dropdown from code, just as a tap would.
     */
    @Override
    public void openFromSpinner() {
        binding.firstSpinner.performClick();
    }

    /**
     * Position 0 opens the second spinner and position 1 the third; any other value does nothing.
     */
    @Override
    public void openToSpinner(int position) {
        if (position == 0) {
            binding.secondSpinner.performClick();
        } else if (position == 1) {
            binding.thirdSpinner.performClick();
        }
    }

    /**
     * One listener is shared by all three spinners and dispatches on the spinner's view id. It
     * fires even when the same item is picked again, so reselecting the current language still
     * runs the premium check and the history update.
     */
    @Override
    protected void setupSpinners(MySpinner spinner) {
        spinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                // Skips the event while the spinner has no child view yet.
                if (((TextView) parent.getChildAt(0)) != null) {
                    // Swaps hide spinners during the animation; any accepted selection makes the
                    // first two visible again.
                    binding.firstSpinner.setVisibility(View.VISIBLE);
                    binding.secondSpinner.setVisibility(View.VISIBLE);

                    if (spinner.getId() == R.id.first_spinner) {

                        final ExtendedLocale locale = (ExtendedLocale) binding.firstSpinner.getSelectedItem();

                        // A premium locale picked by a non-premium user opens the premium panel
                        // and returns before selectedLocale or the history changes, so the adapter
                        // keeps its previous selection.
                        if (locale.isPremiumRequired() && !premiumHelper.isUserPremium()) {

                            premiumHelper.openPremiumActivity(
                                    mConversationPanelLauncher.newBuilder()
                                            .panelPremiumReason(PremiumPanelReason.PREMIUM_LANGUAGE)
                                            .build(getActivity())
                            );

                            return;
                        }

                        // The adapter's selection is stored before updateSpinner gets the history,
                        // adapter, original list and new locale. Only this source branch reports
                        // the change to languageSpinnerListener.
                        firstAdapter.selectedLocale = locale;

                        updateSpinner(firstSpinnerHistory, firstAdapter,
                                originalFromLocales, locale);

                        String text = StringUtils.capitalize(locale.getDisplayLanguage());
                        int resId = languageHelper.getFlagId(locale.getLocale().toString());
                        languageSpinnerListener.onSelectLanguage(instance, text, resId);

                        // Redraws the dropdown so it shows the updated selection and history.
                        firstAdapter.notifyDataSetChanged();
                    } else if(spinner.getId() == R.id.second_spinner) {

                        final ExtendedLocale locale = (ExtendedLocale) binding.secondSpinner.getSelectedItem();
                        if (locale.isPremiumRequired() && !premiumHelper.isUserPremium()) {

                            premiumHelper.openPremiumActivity(
                                    mConversationPanelLauncher.newBuilder()
                                            .panelPremiumReason(PremiumPanelReason.PREMIUM_LANGUAGE)
                                            .build(getActivity())
                            );

                            return;
                        }

                        // Same flow as the source branch, against the target list, with no
                        // listener callback.
                        secondAdapter.selectedLocale = locale;

                        updateSpinner(secondSpinnerHistory, secondAdapter, originalToLocales,
                                locale);

                        secondAdapter.notifyDataSetChanged();
                    } else if (spinner.getId() == R.id.third_spinner) {

                        final ExtendedLocale locale = (ExtendedLocale) binding.thirdSpinner.getSelectedItem();
                        if (locale.isPremiumRequired() && !premiumHelper.isUserPremium()) {

                            premiumHelper.openPremiumActivity(
                                    mConversationPanelLauncher.newBuilder()
                                            .panelPremiumReason(PremiumPanelReason.PREMIUM_LANGUAGE)
                                            .build(getActivity())
                            );

                            return;
                        }

                        // Same flow for the second target language.
                        thirdAdapter.selectedLocale = locale;

                        updateSpinner(thirdSpinnerHistory, thirdAdapter, originalToLocales,
                                locale);

                        thirdAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
