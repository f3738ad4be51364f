/*
 * Runs the startup screen: it settles ad consent, starts the Mobile Ads SDK when ads may be
 * requested, checks a storage permission, then waits for a billing check and an app config step
 * before a policy check opens either the policy screen or MainActivity. Control goes from onCreate
 * to startInitialization, the consent or SDK step, adsInitialized, the permission dispatcher,
 * init, and the view model's EXTRA_SUBSCRIPTIONS step, which starts initBilling and initAppConfig.
 * Each of those two reports through finishLoading, which records it in initializerMap and calls
 * initPrivacy once both entries are true. Failures and a missing network still count as done.
 */
package com.zenvafen.tripletranslator;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.loading.LoadingHelper;
import com.sellevex.premium.subscription.FinishLoadingListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;
import com.garsalia.PolicyActivity;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.helper.Helper;
import com.zenvafen.tripletranslator.Config.AppConfigService;
import com.zenvafen.tripletranslator.application.App;
import com.zenvafen.tripletranslator.loading.LoadingVM;
import com.zenvafen.tripletranslator.loading.LoadingVMFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import timber.log.Timber;

public class LoadingActivity extends AppCompatActivity {

    @Inject
    PremiumHelper premiumHelper;

    @Inject
    BillingApiClient billingApiClient;

    @Inject
    SubscriptionReminderRepository subscriptionReminderRepository;

    @Inject
    LoadingHelper loadingHelper;

    @Inject
    GoogleMobileAdsConsentManager adsConsentManager;

    @Inject
    LoadingVMFactory vmFactory;

    private LoadingVM viewModel;

    private final String BILLING_INIT = "BILLING_INIT";
    private final String APP_CONFIG_INIT = "APP_CONFIG_INIT";

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Maps each startup task key to whether it has finished; init creates it with both keys false,
     * so finishLoading must not run before init or it hits a null map.
     */
    private HashMap<String, Boolean> initializerMap;

    /**
     * Guards MobileAds.initialize, since both startInitialization and the consent callback can
     * reach initializeMobileAdsSdk.
     */
    private final AtomicBoolean isMobileAdsInitializedCalled = new AtomicBoolean(false);

    /**
     * Continues startup after the ads step whether or not the SDK was started; the dispatcher
     * calls init now if the permission is held, or after the permission dialog answers.
     */
    private void adsInitialized() {
        LoadingActivityPermissionsDispatcher.initWithPermissionCheck(LoadingActivity.this);
    }

    private void checkAdsConsent() {
        adsConsentManager.gatherConsent(LoadingActivity.this, new GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener() {
            @Override
            public void consentGatheringComplete(FormError error) {
                // A consent form error is only logged; the flow below still runs.
                if (error != null) {
                    Timber.e("Error al mostrar el formulario de consentimiento de Ads (%d) -> %s",
                            error.getErrorCode(), error.getMessage());
                }

                // Consent may still forbid ad requests after the form; both branches reach
                // adsInitialized, but only the first starts the SDK.
                if (adsConsentManager.getCanRequestAds()) {
                    initializeMobileAdsSdk();
                } else {
                    Timber.e("No se puede solicitar anuncios despues de haber recabado el consentimiento");
                    adsInitialized();
                }
            }

            @Override
            public void requestFormError(FormError error) {
                if (error != null) {
                    Timber.e("Error al obtener el consentimiento de Ads (%d) -> %s", error.getErrorCode(), error.getMessage());
                }

                adsInitialized();
            }
        });
    }

    /**
     * Marks one task done and checks all. Example: billing finishes first, giving BILLING_INIT
     * true and APP_CONFIG_INIT false, so nothing happens; when the config step finishes both are
     * true and initPrivacy runs. A repeat call after that runs initPrivacy again.
     */
    private void finishLoading(String initializerName) {
        initializerMap.put(initializerName, true);


        if (isInitialized())
            initPrivacy();
    }

    private void initAppConfig() {
        // Every branch ends in finishLoading(APP_CONFIG_INIT): download success or failure, config
        // already ready, or no network, so loading waits only on a download whose callback has not
        // fired.
        if (Helper.isNetWorkAvailable(this)) {
            //Si no tenemos config se mantiene en loading
            if (!AppSettings.isAppConfigReady()) {
                AppConfigService.downloadAppConfig(new AppConfigService.AppConfigInterface() {
                    @Override
                    public void onFailure() {
                        finishLoading(APP_CONFIG_INIT);
                    }

                    @Override
                    public void onSuccess() {
                        finishLoading(APP_CONFIG_INIT);
                    }
                });

            } else {
                //Si ya hemos descargado el config no se comprueba el timestamp
                finishLoading(APP_CONFIG_INIT);
            }
        } else {
            finishLoading(APP_CONFIG_INIT);
        }

    }

    private void initBilling() {
        // finishBilling and error both mark BILLING_INIT done, so a failed subscription check does
        // not block startup.
        loadingHelper.init(this, new FinishLoadingListener() {

            @Override
            public boolean tryBillingBackground() {
                return true;
            }

            @Override
            public void finishBilling() {
                finishLoading(BILLING_INIT);
            }

            @Override
            public void error() {
                Timber.e("Error al comprobar las suscripciones del usuario");

                finishLoading(BILLING_INIT);
            }

            @Override
            public void initBilling(Disposable d) {
                // The disposable is kept for disposal in onDestroy only when tryBillingBackground
                // returns false.
                if (!tryBillingBackground()) {
                    disposables.add(d);
                }
            }
        });

    }

    private void initPrivacy() {
        // A false result opens PolicyActivity, whose answer comes back through onActivityResult; a
        // true result goes straight to MainActivity.
        App.getInstance().getPolicyRepository().updatePolicyVersion(
                "default_policy_version", (res) -> {
                    if (!res) {
                        PolicyActivity.start(LoadingActivity.this,
                                "http://policy.example/advertisement",
                                "http://policy.example",
                                R.drawable.policy_background,
                                R.drawable.policy_icon
                        );
                    } else {
                        startMainActivity();
                    }
                });

    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first caller sees false and goes on; later
        // calls return without starting the SDK or calling adsInitialized.
        if (isMobileAdsInitializedCalled.getAndSet(true)) {
            //Ya ha sido inicializado
            return;
        }

        MobileAds.initialize(this);
        adsInitialized();
    }

    private void injectDependencies() {
        ((App) getApplication()).getInstanceApplicationComponent().inject(this);

        // Injection must come first because ViewModelProvider is given the injected vmFactory; the
        // view model is scoped to this activity.
        viewModel = new ViewModelProvider(this,vmFactory).get(LoadingVM.class);
    }

    private boolean isInitialized() {

        // Returns true only when every value is true; an empty map would also give true, but init
        // always puts both keys.
        for (Map.Entry<String, Boolean> entry : initializerMap.entrySet()) {
            if (!entry.getValue()) return false;
        }

        return true;
    }

    private void processVMStatus(LoadingVM.Step step){
        if (step == LoadingVM.Step.EXTRA_SUBSCRIPTIONS){
            initBilling();
            initAppConfig();
        }
    }

    private void startInitialization() {
        if (adsConsentManager.getCanRequestAds()) {
            initializeMobileAdsSdk();
        } else {
            checkAdsConsent();
        }
    }

    private void startMainActivity(){
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // A typed intent starts MainActivity only for text/plain; other types launch nothing
        // here. This activity finishes on every path.
        if (type != null) {
            Timber.d("intent type: %s", type);

            if (type.equals("text/plain")) {
                // Stays empty when a text/plain intent has neither ACTION_SEND nor
                // ACTION_PROCESS_TEXT; getStringExtra gives null when the extra is absent, so
                // MainActivity can receive null.
                String text = "";
                if (Intent.ACTION_SEND.equals(action)) {
                    text = intent.getStringExtra(Intent.EXTRA_TEXT);

                } else if (Intent.ACTION_PROCESS_TEXT.equals(action)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // EXTRA_PROCESS_TEXT exists from API 23, hence the version check; below it a
                    // process-text intent opens MainActivity with empty text.
                    text = intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT);
                }

                MainActivity.start(LoadingActivity.this, text);
            }
            finish();
        } else {
            Helper.launchActivity(this, MainActivity.class);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    public void init() {
        // The map with both tasks not done exists before the view model is observed, so the step
        // that starts the tasks always finds it.
        initializerMap = new HashMap<>();
        initializerMap.put(BILLING_INIT, false);
        initializerMap.put(APP_CONFIG_INIT, false);

        viewModel.getLoadStatus().observe(this, this::processVMStatus);
        viewModel.initialize();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a canceled result for the policy request continues to MainActivity; any other
        // result for it leaves this screen open.
        if (requestCode == PolicyActivity.REQUEST_POLICY_CODE) {
            if (resultCode == RESULT_CANCELED) {
                startMainActivity();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relaunched from the launcher while the task is already running: keep the existing task
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {

            finish();
            return;
        }

        setContentView(R.layout.activity_splash);

        injectDependencies();

        startInitialization();

    }

    @Override
    protected void onDestroy() {
        if (disposables != null) disposables.dispose();
        super.onDestroy();
    }

    public void onPermissionDenied() {
        // A denied permission still runs init, so startup goes on without it.
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match its request code and call init or
        // onPermissionDenied.
        LoadingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
