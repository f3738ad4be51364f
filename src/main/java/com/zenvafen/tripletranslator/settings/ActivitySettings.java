/*
 * Settings screen that hosts FragmentSetting and handles its listener callbacks. Actions on the
 * main screen's data, such as clearing history or the sound cache, opening links, sending mail and
 * changing the color, go through the static mainActivity reference. Dependencies are injected in
 * onCreate, after view binding and before any injected field is read. Users who are not premium
 * get a native ad banner and a subscription flow. The purchase and product-loading streams are
 * kept in disposables, checkout results are forwarded to subscriptionListener, and a successful
 * purchase restarts MainActivity.
 */
package com.zenvafen.tripletranslator.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.Purchase;
import com.sellevex.premium.subscription.PurchaseError;
import com.sellevex.premium.subscription.PurchaseListeningCancel;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.FragmentHelper;
import com.zenvafen.helper.Helper;
import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.ColorPalette;
import com.zenvafen.tripletranslator.DownloadDictionaryActivity;
import com.zenvafen.tripletranslator.MainActivity;
import com.zenvafen.tripletranslator.OpenSourcePreferenceActivity;
import com.zenvafen.tripletranslator.R;
import com.zenvafen.tripletranslator.application.App;
import com.zenvafen.tripletranslator.utils.MaterialDialogs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ActivitySettings extends AppCompatActivity implements FragmentSetting.SettingsFragmentListener {

    /**
     * Request code passed to initPurchaseFlow. onActivityResult forwards only results that carry
     * this code to subscriptionListener and passes all others to the superclass.
     */
    private static final int CHECKOUT_REQUEST = 11112;

    /**
     * Set by startSettingActivity. The dialog and link callbacks dereference it, so this screen
     * must be opened through that method: one restored without it closes back to MainActivity, and
     * closing this screen clears it.
     */
    public static MainActivity mainActivity;

    @BindView(R.id.activity_setting_root)
    RelativeLayout layoutRoot;

    /**
     * Not bound by ButterKnife. onCreate looks it up by FRAGMENT_TAG, and the loadProducts
     * completion handler reads it after checking it for null and isAdded.
     */
    FragmentSetting settingFragment;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The native ad is built into this view by adsDelegate; bannerContainer is the view hidden for
     * premium users.
     */
    @BindView(R.id.banner_parent)
    RelativeLayout bannerLayout;
    @BindView(R.id.bannerContainer)
    LinearLayout bannerContainer;

    /**
     * Injected fields stay null until the component injects them in onCreate, so nothing may read
     * them before that call.
     */
    @Inject
    PremiumHelper premiumHelper;

    @Inject
    SubscriptionListener subscriptionListener;

    @Inject
    SettingsAdsDelegate adsDelegate;

    @Inject
    AppSettings appSettings;

    /**
     * Created by initNativeBanner only for non-premium users and null otherwise, which is why
     * onDestroy checks it.
     */
    private NativeAdMediationDelegate nativeAdMediationDelegateBottom = null;

    /**
     * Collects the purchase-flow and product-loading subscriptions so that onDestroy can dispose
     * of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onClearHistory() {
        CustomDialog customDialog = new CustomDialog.Builder(DialogStyle.TALKAO).titleIconRes(R.drawable.ic_delete_white)
                .title(R.string.application_name).message(R.string.delete).positive(R.string.Ok).negative(R.string.no).build(this);

        // Only the positive button clears history; any other button value does nothing.
        customDialog.setButtonListener(e -> {
            if (e == CustomDialog.CustomDialogButton.POSITIVE)
                mainActivity.clearHistory();
        });

        customDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onClearSoundCaches() {
        CustomDialog customDialog = new CustomDialog.Builder(DialogStyle.TALKAO).titleIconRes(R.drawable.ic_delete_white)
                .title(R.string.application_name).message(R.string.clear_sound_cache_question).positive(R.string.Ok)
                .negative(R.string.no).build(this);

        // As with history, only POSITIVE clears the cache, through mainActivity.
        customDialog.setButtonListener(e -> {
            if (e == CustomDialog.CustomDialogButton.POSITIVE)
                mainActivity.clearSoundCache();
        });

        customDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onClickedDictionary() {
        // Opens the dictionary app if it is installed and the in-app download screen otherwise.
        // The package name is the same one promoted in RandomMoreAppManagerImpl.
        if (Helper.isAppInstalled(this, "com.zenvafen.dictionary"))
            Helper.launchApp(this, "com.zenvafen.dictionary");
        else
            DownloadDictionaryActivity.startActivity(ActivitySettings.this);
    }

    @Override
    public void onContactUs() {
        mainActivity.openSendMailIntent(R.string.contact_us_link);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning right after finish skips layout, binding and injection, so none of the later
        // steps run while mainActivity is null.
        if (mainActivity == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        ((App) getApplication()).getInstanceApplicationComponent().inject(this);

        // Needs ButterKnife.bind (for layoutRoot) and injection (for appSettings) to have run
        // first.
        updateBackgroundColor();

        // Non-premium path: loads the banner and calls initPurchase(null), which prepares the
        // purchase flow and fetches monthly and yearly prices without opening a purchase screen.
        // Premium users get no ad delegate and a hidden banner container.
        if(!premiumHelper.isUserPremium()){
            showNativeAds();
            initPurchase(null);
        }else{
            bannerContainer.setVisibility(View.GONE);
        }

        toolbar.setTitle(getString(R.string.settings));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // After recreation the fragment manager restores the fragment, so it is reused by tag. A
        // new instance is added only when none exists, which avoids a second copy.
        settingFragment = (FragmentSetting) getSupportFragmentManager()
                .findFragmentByTag(FragmentSetting.FRAGMENT_TAG);
        if (settingFragment == null) {
            settingFragment = FragmentSetting.newInstance();
            FragmentHelper.FragmentHelperBuilder.create(this)
                    .fragment(settingFragment)
                    .layout(R.id.setting_fragment_root)
                    .tag(FragmentSetting.FRAGMENT_TAG)
                    .replace();
        }
    }

    @Override
    protected void onDestroy() {
        if (nativeAdMediationDelegateBottom != null) {
            nativeAdMediationDelegateBottom.onDestroy();
        }

        disposables.clear();
        // A configuration change destroys the activity without finishing it, so the static
        // reference survives and the recreated screen passes the null check in onCreate.
        if (isFinishing()) {
            mainActivity = null;
        }

        super.onDestroy();
    }

    private void initNativeBanner() {
        // The delegate is created for bannerLayout, attached to this activity with onCreate, then
        // loaded. The listener only logs success or failure and changes no views.
        nativeAdMediationDelegateBottom = adsDelegate.getNativeAd(bannerLayout);
        nativeAdMediationDelegateBottom.onCreate(this);
        nativeAdMediationDelegateBottom.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoadFailed(NativeAdDelegate nativeAdDelegate, AdLoadError cause) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", cause, nativeAdDelegate);
            }

            @Override
            public void onAdLoaded(NativeAdDelegate loadedNativeAd) {
                Timber.d("NativeAd cargado correctamente por: %s", loadedNativeAd);
            }
        });
    }

    /**
     * With a null productId it loads the monthly and yearly products and fills in the fragment's
     * prices. With a productId it loads that single product and opens its purchase. Each call adds
     * new subscriptions to disposables.
     */
    private void initPurchase(String productId) {
        // Configure the process
        initPurchaseProcess();

        // Load products
        loadProducts(productId);

        // Launch the purchase process when necessary
        showSubscriptionDialog(productId);
    }

    private void initPurchaseProcess() {
        // Work is subscribed on the io scheduler and observed on the main thread, so the dialogs
        // below are shown from the UI thread. A purchase goes to premiumHelper before the success
        // dialog appears. A PurchaseError goes to processPurchaseError, a PurchaseListeningCancel
        // is ignored, and any other error is logged and reported as not available.
        disposables.add(subscriptionListener
                .initPurchaseFlow(CHECKOUT_REQUEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(purchase -> {
                    processPurchase(purchase);
                    showPurchaseSuccess();
                }, error -> {
                    if (error instanceof PurchaseError) {
                        processPurchaseError((PurchaseError) error);
                    } else if (!(error instanceof PurchaseListeningCancel)) {
                        Timber.e(error, "Error al realizar la compra en HomeActivity");
                        showPurchaseNotAvailable();
                    }
                }));
    }

    private void loadProducts(String productId) {
        // Both bindings are built on every call, even for a single productId, because the
        // completion handler passes them to the fragment when productId is null.
        PremiumOptionBinding monthlySubscription = new PremiumOptionBinding(premiumHelper.getSubscriptionMonthly().getProductId());
        PremiumOptionBinding yearlySubscription = new PremiumOptionBinding(premiumHelper.getSubscriptionYearly().getProductId());

        // Start loading subscriptions
        final List<PremiumOptionBinding> premiumBindings = productId != null
                ? Collections.singletonList(new PremiumOptionBinding(productId))
                : Arrays.asList(monthlySubscription, yearlySubscription);
        disposables.add(subscriptionListener
                .loadProducts(premiumBindings)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(product -> Timber.i("Loaded product with id %s", productId),
                        error -> Timber.e(error, "Error loading subscriptions"),
                        () -> {
                            // Prices are pushed only in the two-plan case and only while the
                            // fragment is attached; a completion that arrives after the fragment
                            // is gone is ignored.
                            if (productId == null
                                    && settingFragment != null
                                    && settingFragment.isAdded()) {
                                settingFragment.updateSubscriptionPrice(monthlySubscription, yearlySubscription);
                            }
                        }));
    }

    private void processPurchase(Purchase purchase) {
        premiumHelper.processPurchase(purchase);
    }

    private void processPurchaseError(PurchaseError purchaseError) {
        final int response = purchaseError.getResponse();

        // These two response values end here with no log and no dialog. Every other value is
        // logged with its code and reported as purchase not available.
        if (response == 10000 || response == 1) {
            // These response codes are not reported to the user
            return;
        }

        Timber.e(purchaseError.getError(), "Error al realizar la compra (codigo: %d)", response);
        showPurchaseNotAvailable();
    }

    @Override
    public void onOpenChangeBackgroundColor() {
        // The chosen color is passed to mainActivity.updateColor with false, and this screen then
        // re-reads its background from appSettings. The callback returns null because its type
        // requires a return value.
        MaterialDialogs.INSTANCE.createColorSelector(this,
                R.string.background_color,
                ColorPalette.PRIMARY_COLORS,
                ColorPalette.PRIMARY_COLORS_SUB,
                (color) -> {
                    ActivitySettings.mainActivity.updateColor(false, color);
                    updateBackgroundColor();
                    return null;
                });
    }

    @Override
    public void onOpenLink(int link, int source) {
        mainActivity.openLink(link, source);
    }

    @Override
    public void onOpenOpenSourceLicence() {
        startActivity(new Intent(this, OpenSourcePreferenceActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only CHECKOUT_REQUEST results reach subscriptionListener; any other request code falls
        // through to the default handling.
        if (requestCode == CHECKOUT_REQUEST) {
            subscriptionListener.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onShowSubscriptionDialog(String productId) {
        initPurchase(productId);
    }

    private void showSubscriptionDialog(String productId) {
        // A null productId opens nothing, which lets onCreate prepare purchases without showing
        // anything.
        if(productId !=null) {
            subscriptionListener.openPurchase(productId);
        }
    }

    private void showPurchaseSuccess() {
        CustomDialog customDialog = new CustomDialog.Builder(DialogStyle.TALKAO)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.application_name)
                .message(R.string.purchase_thank)
                .positive(R.string.ok)
                .build(this);
        // On OK, the existing MainActivity is finished, a new one is started and this screen
        // finishes. Because this screen is finishing, onDestroy then clears the static reference.
        customDialog.setButtonListener(button -> {
            if (button == CustomDialog.CustomDialogButton.POSITIVE) {
                mainActivity.finish();
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        });
        customDialog.show(getSupportFragmentManager());
    }

    private void showPurchaseNotAvailable() {
        // Information only: no button listener is set, so closing it changes nothing.
        CustomDialog customDialog = new CustomDialog.Builder(DialogStyle.TALKAO)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.application_name)
                .message(R.string.purchase_not_available)
                .positive(R.string.ok)
                .build(this);
        customDialog.show(getSupportFragmentManager());
    }

    private void showNativeAds() {
        initNativeBanner();
    }

    public static void startSettingActivity(MainActivity mainActivity) {
        // Assigned before startActivity so that the new screen's onCreate finds it set.
        ActivitySettings.mainActivity = mainActivity;
        mainActivity.startActivity(new Intent(mainActivity, ActivitySettings.class));
    }

    private void updateBackgroundColor() {
        // Called in onCreate and again after a color is picked.
        layoutRoot.setBackgroundColor(appSettings.getBackgroundColor());
    }

}
