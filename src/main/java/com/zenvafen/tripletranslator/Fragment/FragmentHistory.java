/*
 * Shows the saved translation history in a list, with a keyword search, a colour filter and an
 * optional native ad for non-premium users. Lifecycle order matters: onAttach takes the two
 * listeners from the host, onCreate injects dependencies and builds the main adapter from the
 * database, and onCreateView binds the views and attaches that adapter. After that, onViewCreated
 * creates the ad delegate before onActivityCreated loads an ad. The host then drives the list
 * through the public methods that add, delete, clear and filter entries, and each of these keeps
 * the empty-history view in step with the adapter's item count.
 */
package com.zenvafen.tripletranslator.Fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.sellevex.premium.PremiumHelper;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.Database.DatabaseManager;
import com.zenvafen.tripletranslator.Database.FromResult;
import com.zenvafen.tripletranslator.Fragment.delegates.HistoryAdsDelegate;
import com.zenvafen.tripletranslator.Interface.HistoryListener;
import com.zenvafen.tripletranslator.Interface.ShareTranslationListener;
import com.zenvafen.tripletranslator.R;
import com.zenvafen.tripletranslator.application.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class FragmentHistory extends Fragment {

    @Inject
    LanguageHelper languageHelper;
    @Inject
    PremiumHelper premiumHelper;
    @Inject
    HistoryAdsDelegate adsDelegate;
    @Inject
    AppSettings appSettings;

    private int ADS_ERROR_RETRY = 1;
    private long ADS_ERROR_RETRY_DELAY = 10000;


    @BindView(R.id.history_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.native_ads_parent_layout)
    CardView nativeAdsLayout;

    @BindView(R.id.history_recycler_view)
    RecyclerView historyRecyclerView;

    @BindView(R.id.search_history_recycler_view)
    RecyclerView searchHistoryRecyclerView;

    @BindView(R.id.empty_history)
    RelativeLayout emptyHistoryLayout;

    @BindView(R.id.history_search_filter_layout)
    RelativeLayout historySearchFilterMainLayout;

    @BindView(R.id.search_and_filter_layout)
    LinearLayout searchAndFilterLayout;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.filter_layout)
    RelativeLayout filterLayout;
    @BindView(R.id.enter_search_layout)
    RelativeLayout enterSearchLayout;
    @BindView(R.id.enter_search_history)
    EditText enterSearchHistory;
    @BindView(R.id.close_search_image)
    ImageView closeSearchImage;
    @BindView(R.id.make_translation)
    TextView makeTranslationText;


    ShareTranslationListener shareTranslationListener;
    HistoryListener historyListener;
    private HistoryResultWithAdsAdapter historyResultWithAdsAdapter;
    private NativeAdMediationDelegate nativeAdMediationDelegate = null;

    public FragmentHistory() {
        // Required empty public constructor
    }

    public static FragmentHistory newInstance() {
        return new FragmentHistory();
    }


    /**
     * Runs before onCreate, so both listeners exist when initHistoryData hands them to the main
     * adapter. A host that lacks either interface fails here with a RuntimeException rather than
     * later on a null listener.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof HistoryListener) {
            historyListener = (HistoryListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement HistoryListener");
        }

        if (context instanceof ShareTranslationListener) {
            shareTranslationListener = (ShareTranslationListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ShareTranslationListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before initHistoryData, which passes languageHelper and appSettings
        // to the adapter.
        App.getApplicationComponent().inject(this);

        // The adapter is built here, not in onCreateView, so it outlives a destroyed view and
        // keeps its items when the view is created again.
        initHistoryData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_history, container, false);

        ButterKnife.bind(this, view);
        nestedScrollView.setBackgroundColor(appSettings.getBackgroundColor());
        historyRecyclerView.setBackgroundColor(appSettings.getBackgroundColor());

        LinearLayoutManager layoutManagerVertical = new LinearLayoutManager(getContext());
        // Reattaches the adapter that onCreate built; the search list gets a fresh adapter on each
        // query instead.
        historyRecyclerView.setAdapter(historyResultWithAdsAdapter);
        historyRecyclerView.setLayoutManager(layoutManagerVertical);
        // Nested scrolling is off so the lists scroll inside nestedScrollView rather than on their
        // own.
        historyRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManagerVerticalSearch = new LinearLayoutManager(getContext());
        searchHistoryRecyclerView.setLayoutManager(layoutManagerVerticalSearch);
        searchHistoryRecyclerView.setNestedScrollingEnabled(false);

        makeTranslationText.setOnClickListener(v -> {
            historyListener.onScrollToTranslatePage();
        });

        searchLayout.setOnClickListener(v -> {
            openSearchHistory();
        });

        closeSearchImage.setOnClickListener(v -> {
            closeSearchHistory();
        });

        enterSearchHistory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so each character issues a new database query and a new
                // adapter.
                searchHistory();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        historySearchFilterMainLayout.setOnClickListener(v -> {
            historyListener.onShowHistoryFilter();
        });

        // The view visibilities can only be set once the views are bound, so this call has to come
        // after ButterKnife.bind.
        initRecyclerView();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Creates the ad delegate here; showAds, called next in onActivityCreated, does nothing
        // while the delegate is null, so premium users get no ad.
        if (!premiumHelper.isUserPremium()) {
            createAds();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (!premiumHelper.isUserPremium()) {
            showAds();
        }
    }

    @Override
    public void onDestroy() {

        // Releases the ad delegate before the fragment itself is torn down.
        if (nativeAdMediationDelegate != null) {
            nativeAdMediationDelegate.onDestroy();
        }

        super.onDestroy();
    }


    private void closeSearchHistory() {
        // Throws if the fragment is no longer attached to an activity.
        Helper.hideSoftKeyboard(Objects.requireNonNull(getActivity()));

        // Clearing the text fires the TextWatcher, and searchHistory then sees an empty string and
        // switches back to the main list.
        enterSearchHistory.setText("");
        searchAndFilterLayout.setVisibility(View.VISIBLE);
        enterSearchLayout.setVisibility(View.GONE);
    }

    private void openSearchHistory() {
        searchAndFilterLayout.setVisibility(View.GONE);
        enterSearchLayout.setVisibility(View.VISIBLE);

        enterSearchHistory.requestFocus();
        // Simulate a tap on the search field so the keyboard opens
        enterSearchHistory.post(() -> {
            long downTime = SystemClock.uptimeMillis();
            long eventTime = SystemClock.uptimeMillis();
            int x = 0;
            int y = 0;
            int metaState = 0;

            MotionEvent motionEvent = MotionEvent.obtain(downTime, eventTime,
                    MotionEvent.ACTION_DOWN, x, y, metaState);

            enterSearchHistory.dispatchTouchEvent(motionEvent);

            motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, x, y, metaState);

            enterSearchHistory.dispatchTouchEvent(motionEvent);
        });
    }

    private void searchHistory() {
        String searchText = enterSearchHistory.getText().toString();

        // An empty query shows the full history again; any other text replaces the search list's
        // adapter with the database matches for that keyword.
        if (searchText.isEmpty()) {
            historyRecyclerView.setVisibility(View.VISIBLE);
            searchHistoryRecyclerView.setVisibility(View.GONE);
        } else {
            historyRecyclerView.setVisibility(View.GONE);
            searchHistoryRecyclerView.setVisibility(View.VISIBLE);

            List<FromResult> results = DatabaseManager.getInstance()
                    .getTranslationByKeyword(searchText);
            SearchHistoryResultAdapter searchHistoryResultAdapter =
                    new SearchHistoryResultAdapter(results, languageHelper, appSettings);
            searchHistoryResultAdapter.setHistoryListener(historyListener);
            searchHistoryResultAdapter.setShareTranslationListener(shareTranslationListener);

            searchHistoryRecyclerView.setAdapter(searchHistoryResultAdapter);
        }

    }

    /**
     * Reads every saved translation once; later changes reach this adapter only through
     * insertNewResult, removeItem and clear.
     */
    private void initHistoryData() {

        List<FromResult> fromResults = DatabaseManager.getInstance().getAllTranslations();

        historyResultWithAdsAdapter = new HistoryResultWithAdsAdapter(fromResults, languageHelper, appSettings);
        historyResultWithAdsAdapter.setHistoryListener(historyListener);
        historyResultWithAdsAdapter.setShareTranslationListener(shareTranslationListener);
    }

    private void initRecyclerView() {
        historyRecyclerView.setBackgroundColor(appSettings.getBackgroundColor());
        searchHistoryRecyclerView.setBackgroundColor(appSettings.getBackgroundColor());

        updateEmptyList();
    }

    /**
     * Builds a draggable adapter over id/result pairs and wires it to the same two listeners as
     * the other adapters.
     */
    private HistoryResultAdapterDraggable createResultAdapter(ArrayList<Pair<Long, FromResult>> fromResults) {

        HistoryResultAdapterDraggable historyResultAdapter;

        historyResultAdapter = new HistoryResultAdapterDraggable(getActivity(), fromResults, true, languageHelper, appSettings);
        historyResultAdapter.setShareTranslationListener(shareTranslationListener);
        historyResultAdapter.setHistoryListener(historyListener);

        return historyResultAdapter;
    }

    /**
     * The toast appears only if the adapter really ends up with no items after clear.
     */
    public void clearHistory() {

        historyResultWithAdsAdapter.clear();
        updateEmptyList();

        if (historyResultWithAdsAdapter.getItemCount() == 0)
            Toast.makeText(getContext(), getString(R.string.history_clear), Toast.LENGTH_SHORT).show();
    }

    /**
     * An empty adapter hides the scroll view, the list and the search/filter bar and shows the
     * empty-history layout. setPaintFlags replaces all of the link text's paint flags with
     * underline alone.
     */
    private void updateEmptyList() {

        if (historyResultWithAdsAdapter.getItemCount() == 0) {
            nestedScrollView.setVisibility(View.GONE);
            historyRecyclerView.setVisibility(View.GONE);
            historySearchFilterMainLayout.setVisibility(View.GONE);
            emptyHistoryLayout.setVisibility(View.VISIBLE);
            makeTranslationText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            nestedScrollView.setVisibility(View.VISIBLE);
            historyRecyclerView.setVisibility(View.VISIBLE);
            historySearchFilterMainLayout.setVisibility(View.VISIBLE);
            emptyHistoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The search list, when shown, loses the item, and so does the main history list, which shows
     * again when the search closes. Once the last item goes, the empty view shows.
     */
    public void deleteHistory(FromResult fromResult) {

        // The cast holds because both searchHistory and setColorFilters only ever set a
        // SearchHistoryResultAdapter on this list.
        if (searchHistoryRecyclerView.getVisibility() == View.VISIBLE) {
            if (searchHistoryRecyclerView.getAdapter() != null) {
                ((SearchHistoryResultAdapter) searchHistoryRecyclerView.getAdapter()).removeItem(fromResult);
            }
        }
        historyResultWithAdsAdapter.removeItem(fromResult);
        // Only the move to zero items changes the layout, so updateEmptyList runs just then.
        if (historyResultWithAdsAdapter.getItemCount() == 0)
            updateEmptyList();
    }

    public void refreshData() {
        if (searchHistoryRecyclerView.getAdapter() != null)
            searchHistoryRecyclerView.getAdapter().notifyDataSetChanged();

        // Throws if onCreateView has not yet attached the main adapter.
        Objects.requireNonNull(historyRecyclerView.getAdapter()).notifyDataSetChanged();
    }

    public void addNewHistory(final FromResult newHistory) {
        historyResultWithAdsAdapter.insertNewResult(newHistory);

        updateEmptyList();

        // A count of 1 means the list has just stopped being empty. showAds returned early while
        // the list was empty, so the ad is loaded now.
        if (historyResultWithAdsAdapter.getItemCount() == 1)
            showAds();
    }

    public void changeBackgroundColor(int color) {
        nestedScrollView.setBackgroundColor(color);
        historyRecyclerView.setBackgroundColor(color);
    }

    public void setColorFilters(List<Integer> colors) {
        // A first entry of -2 brings back the main list. Any other list is passed whole to the
        // colour query, and the results fill the search list. An empty list throws on get(0).
        if (colors.get(0) == -2) {
            historyRecyclerView.setVisibility(View.VISIBLE);
            searchHistoryRecyclerView.setVisibility(View.GONE);
        } else {
            historyRecyclerView.setVisibility(View.GONE);
            searchHistoryRecyclerView.setVisibility(View.VISIBLE);

            List<FromResult> results = DatabaseManager.getInstance()
                    .getTranslationsByColors(colors);
            SearchHistoryResultAdapter searchHistoryResultAdapter =
                    new SearchHistoryResultAdapter(results, languageHelper, appSettings);
            searchHistoryResultAdapter.setHistoryListener(historyListener);
            searchHistoryResultAdapter.setShareTranslationListener(shareTranslationListener);

            searchHistoryRecyclerView.setAdapter(searchHistoryResultAdapter);
        }
    }

    private void showAds() {
        // Loads nothing while the history is empty; addNewHistory retries when the first entry
        // arrives.
        if (historyResultWithAdsAdapter.getItemCount() == 0) return;
        if (nativeAdMediationDelegate != null) {
            // Load results are only logged, and the load is not retried on failure.
            nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
                @Override
                public void onAdLoaded(NativeAdDelegate provider) {
                    Timber.d("NativeAd cargado correctamente por: %s", provider);
                }

                @Override
                public void onAdLoadFailed(NativeAdDelegate provider, AdLoadError error) {
                    Timber.e("Error (%s) al cargar el NativeAd mediante: %s", error, provider);
                }
            });
        }
    }

    private void createAds() {
        // A view created again replaces the delegate of the one before, which is released first.
        if (nativeAdMediationDelegate != null) {
            nativeAdMediationDelegate.onDestroy();
        }
        nativeAdMediationDelegate = adsDelegate.getNativeAd(nativeAdsLayout);
        // The delegate fills nativeAdsLayout, so the views must already be bound, as they are by
        // onViewCreated.
        nativeAdMediationDelegate.onCreate(requireContext());
    }

    public void removeNativeAds() {
        // Hides the ad card only; the delegate stays alive until onDestroy.
        nativeAdsLayout.setVisibility(View.GONE);
    }
}
