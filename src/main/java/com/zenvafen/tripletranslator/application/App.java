/*
 * Sets up the whole application process and then watches certain premium-offer activities.
 * onCreate logs through a Crashlytics tree, routes stray RxJava errors to it, builds the Dagger
 * component, injects this object, and then initialises ratings, launch count, database, conversion
 * API, more-apps manager, policy repository and analytics, in that order. The static component and
 * instance are only valid once onCreate has run. Each registerReceiver overload marks receivers as
 * not exported on API 34 and above unless the caller chose otherwise. A lifecycle callback changes
 * premium panel windows and appends a cancel-anytime line to their subscription text.
 */
package com.zenvafen.tripletranslator.application;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.sellevex.premium.talkao.dependencyInjection.PremiumTalkaoDI;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garsalia.repository.PolicyRepository;
import com.garsalia.repository.PolicyRepositoryImpl;
import com.zenvafen.analytics.events.AnalyticsSender;
import com.zenvafen.analytics.gms.SenderGms;
import com.zenvafen.helper.AppLaunchCount;
import com.zenvafen.helper.AppRating;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.tripletranslator.Database.DatabaseManager;
import com.zenvafen.tripletranslator.ExternalAPI.CloudCovertAPI;
import com.zenvafen.tripletranslator.R;
import com.zenvafen.tripletranslator.application.di.ApplicationComponent;
import com.zenvafen.tripletranslator.application.di.ApplicationModule;
import com.zenvafen.tripletranslator.application.di.DaggerApplicationComponent;
import com.zenvafen.tripletranslator.randombutton.RandomMoreAppManager;
import com.zenvafen.tripletranslator.randombutton.RandomMoreAppManagerImpl;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Extends MultiDexApplication so the app's classes can span several dex files, and exposes the
 * premium module's dependency graph through the provider interface it implements.
 */
public class App extends MultiDexApplication implements PremiumTalkaoDI.Provider {

    /**
     * Written only in onCreate, so any static access before that returns null.
     */
    private static ApplicationComponent applicationComponent;
    /**
     * Set in onCreate before the component is built, so code that runs during component creation
     * can already reach it.
     */
    private static App instance;

    /**
     * Null until initPrivacyPolicy runs near the end of onCreate.
     */
    private PolicyRepository policyRepository;
    private RandomMoreAppManager randomMoreAppManager;
    /**
     * Filled by applicationComponent.inject(this), through App_MembersInjector; it is null before
     * that call.
     */
    @Inject
    LanguageHelper languageHelper;

    /**
     * Installs a process-wide RxJava handler in place of the default, which hands undeliverable
     * errors to the thread's uncaught-exception handler and can crash the app.
     */
    private void configureRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(throwable -> {
            // The real cause is unwrapped from UndeliverableException, so the report shows the
            // original error. At error priority it then passes through CrashlyticsReportingTree as
            // a non-fatal.
            Timber.e(throwable instanceof UndeliverableException
                    ? throwable.getCause()
                    : throwable, "RxJava undeliverable exception");
        });
    }

    /**
     * Runs first in onCreate, so every later Timber error or warning during setup already reaches
     * Crashlytics.
     */
    private void configureTimber() {
        Timber.plant(new CrashlyticsReportingTree());
    }

    /**
     * Returns the same static as getInstanceApplicationComponent; it is null before onCreate.
     */
    public static ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * The policy address comes from the policy.url system property, with a built-in default when
     * the property is not set.
     */
    private void initPrivacyPolicy(){
        policyRepository = PolicyRepositoryImpl.createPolicyRepository(this,
                System.getProperty("policy.url", "http://policy.example/"));
    }

    private void initRandomMoreAppManager() {
        randomMoreAppManager = new RandomMoreAppManagerImpl(this);
    }

    /**
     * MultiDex.install must come after super.attachBaseContext and before onCreate, so classes in
     * secondary dex files can be loaded during the rest of startup.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public ApplicationComponent getInstanceApplicationComponent(){
        return applicationComponent;
    }

    public PolicyRepository getPolicyRepository() {
        return policyRepository;
    }

    /**
     * Reads the static component without a null check, so a call before onCreate throws
     * NullPointerException.
     */
    @Override
    public PremiumTalkaoDI getPremiumTalkaoDI() {
        return applicationComponent.premiumTalkaoDI();
    }

    public RandomMoreAppManager getRandomMoreAppManager() {
        return randomMoreAppManager;
    }

    /**
     * The order matters. Logging and the Rx handler come first so setup failures get reported, the
     * component must be built before inject, and AppLaunchCount.init must come before getInstance.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        configureTimber();
        configureRxJavaErrorHandler();

        instance = this;

        // The module gets this application object, so bindings that need a Context or the
        // Application can be created from it.
        applicationComponent = DaggerApplicationComponent
                .builder()
                .applicationModule(new ApplicationModule(this))
                .build();

        // Only after this call does languageHelper hold a value.
        applicationComponent.inject(this);

        AppRating.init(this, 2,2);
        // Init comes first because the next line reads the singleton. The count goes up once per
        // process start, not once per activity.
        AppLaunchCount.init(this);
        AppLaunchCount.getInstance().increaseLaunchCount();

        // The application context is passed, not this, so the database manager holds nothing tied
        // to a shorter lifetime.
        DatabaseManager.init(getApplicationContext());
        CloudCovertAPI.init();
        initRandomMoreAppManager();
        initPrivacyPolicy();
        AnalyticsSender.plant(new SenderGms(this));

        // Only activities created after this registration are seen; here that covers all of them,
        // because it runs in onCreate.
        registerActivityLifecycleCallbacks(new PremiumPanelCancelTextInjector());
    }

    // On Android 14+ (API 34+), receivers registered without an export flag default to RECEIVER_NOT_EXPORTED
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Below API 34, the call is passed on unchanged without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return super.registerReceiver(receiver, filter);
    }

    @Override
    public Intent registerReceiver(
            BroadcastReceiver receiver,
            IntentFilter filter,
            int flags) {
        // The not-exported flag is added only when the caller set neither export flag. Example:
        // flags 0 on API 34 becomes RECEIVER_NOT_EXPORTED; RECEIVER_EXPORTED stays as it is; on
        // API 33 any value passes through untouched.
        int exportFlags =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                        && (flags & Context.RECEIVER_EXPORTED) == 0
                        && (flags & Context.RECEIVER_NOT_EXPORTED) == 0
                        ? flags | Context.RECEIVER_NOT_EXPORTED
                        : flags;
        return super.registerReceiver(receiver, filter, exportFlags);
    }

    @Override
    public Intent registerReceiver(
            BroadcastReceiver receiver,
            IntentFilter filter,
            String broadcastPermission,
            Handler scheduler) {
        // Same rule as the two-argument overload, but the permission and scheduler are kept. Below
        // API 34 the call is passed on without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return super.registerReceiver(
                    receiver, filter, broadcastPermission, scheduler, Context.RECEIVER_NOT_EXPORTED);
        }
        return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }

    @Override
    public Intent registerReceiver(
            BroadcastReceiver receiver,
            IntentFilter filter,
            String broadcastPermission,
            Handler scheduler,
            int flags) {
        // Same flag rule as the three-argument overload. An explicit RECEIVER_EXPORTED or
        // RECEIVER_NOT_EXPORTED always wins, and only a call that sets neither gets
        // RECEIVER_NOT_EXPORTED on API 34 and above.
        int exportFlags =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                        && (flags & Context.RECEIVER_EXPORTED) == 0
                        && (flags & Context.RECEIVER_NOT_EXPORTED) == 0
                        ? flags | Context.RECEIVER_NOT_EXPORTED
                        : flags;
        return super.registerReceiver(
                receiver, filter, broadcastPermission, scheduler, exportFlags);
    }

    /**
     * Timber tree that turns each info, warning, error or assert entry into a Crashlytics
     * non-fatal, with its priority, tag and message as custom keys.
     */
    private static class CrashlyticsReportingTree extends Timber.Tree {

        /**
         * These keys are overwritten on every logged entry, so a crash report carries the values
         * of the most recent one.
         */
        private static final String K_PRIORITY = "priority";
        private static final String K_TAG = "tag";
        private static final String K_MESSAGE = "message";

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Verbose and debug entries are dropped, so the Timber.d tracing below in this file
            // never reaches Crashlytics through this tree.
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }

            // A message-only entry gets a synthetic exception, so recordException is never given
            // null and a logged error without a throwable still shows up as a report.
            Throwable error = (t == null) ? new Exception(message) : t;
            FirebaseCrashlytics.getInstance().setCustomKey(K_PRIORITY, priority);
            FirebaseCrashlytics.getInstance().setCustomKey(K_TAG, tag);
            FirebaseCrashlytics.getInstance().setCustomKey(K_MESSAGE, message);

            // The message also goes into the breadcrumb log, which ends up attached to later
            // reports, not only to this one.
            FirebaseCrashlytics.getInstance().log(message);
            FirebaseCrashlytics.getInstance().recordException(error);
        }
    }

    /**
     * Fixes the status bar of the premium panel activities and appends the
     * 'cancel anytime' text to their subscription info once they are resumed.
     */
    private static class PremiumPanelCancelTextInjector implements Application.ActivityLifecycleCallbacks {

        // The target Activity class names (known + potential variations)
        private static final String CONVERSATION_PANEL_ACTIVITY = "ActivityConversationPanel";
        /**
         * Activities are matched by these fragments of their simple class names, not by their
         * classes.
         */
        private static final String LIMITED_OFFER_ACTIVITY = "ActivityLimitedOfferPremium";
        private static final String LIMITED_OFFER_ACTIVITY_2 = "ActivityLimitedOffer";

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // The simple name has no package, so a matching name in any package is treated as a
            // premium panel.
            String activityName = activity.getClass().getSimpleName();

            // The check is contains, not equals. For example, an activity named
            // ActivityLimitedOfferPremiumV2 matches as well.
            if (activityName.contains(CONVERSATION_PANEL_ACTIVITY)
                    || activityName.contains(LIMITED_OFFER_ACTIVITY)
                    || activityName.contains(LIMITED_OFFER_ACTIVITY_2)) {
                // Fix status bar overlap early - close to onCreate
                fixStatusBarOverlap(activity);
            }
        }

        /**
         * Each resume applies the window fix again and schedules a new injection. The cancel-label
         * check inside injectCancelText is what stops repeated resumes from appending the line
         * more than once.
         */
        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            String activityName = activity.getClass().getSimpleName();
            Timber.d("PremiumPanelCancelTextInjector: Activity resumed: %s", activityName);

            if (activityName.contains(CONVERSATION_PANEL_ACTIVITY)
                    || activityName.contains(LIMITED_OFFER_ACTIVITY)
                    || activityName.contains(LIMITED_OFFER_ACTIVITY_2)) {
                // Fix status bar overlap (safe to call multiple times)
                fixStatusBarOverlap(activity);
                // Use a slight delay to ensure the view hierarchy is fully inflated
                activity.getWindow().getDecorView().postDelayed(() -> {
                    // Runs on the main thread through the decor view's handler 500 ms later.
                    // injectCancelText catches its own exceptions, so a failure here only gets
                    // logged.
                    injectCancelText(activity);
                }, 500);
            }
        }


        /**
         * Helper to find a TextView that contains subscription info
         * (a currency and a price period or trial term)
         */
        private TextView findSubscriptionInfoTextView(ViewGroup rootView) {
            // Depth-first search in child order: the first qualifying TextView anywhere in an
            // earlier subtree wins over later siblings.
            for (int i = 0; i < rootView.getChildCount(); i++) {
                View child = rootView.getChildAt(i);

                // Subclasses of TextView, such as buttons, are checked as text too.
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    CharSequence text = textView.getText();

                    // Text of 10 characters or fewer is skipped. For example, Free trial (exactly
                    // 10) is ignored, while 9,99 € / month (14) goes on to the keyword checks.
                    if (text != null && text.length() > 10) {
                        String textStr = text.toString();
                        // toLowerCase without an argument uses the device's default locale. Only
                        // the period words use the lower-cased copy; the currency check uses the
                        // original case, so usd in lower case does not count.
                        String textLower = textStr.toLowerCase();

                        boolean hasCurrency = textStr.contains("€") || textStr.contains("$")
                                || textStr.contains("USD") || textStr.contains("EUR");
                        // Check for price period terms in multiple languages
                        boolean hasPricePeriod = textLower.contains("prueba")  // Spanish
                                || textLower.contains("trial")                 // English
                                || textLower.contains("año")                   // Spanish year
                                || textLower.contains("year")                  // English
                                || textLower.contains("mes")                   // Spanish month
                                || textLower.contains("month")                 // English
                                || textLower.contains("gratis")                // Spanish free
                                || textLower.contains("free");                 // English free

                        // Both tests must pass. For example, 9,99 € / month has € and month and is
                        // returned, while Start your free week has a period word but no currency
                        // and is skipped.
                        if (hasCurrency && hasPricePeriod) {
                            Timber.d("PremiumPanelCancelTextInjector: Found matching TextView: %s", textStr);
                            return textView;
                        }
                    }
                } else if (child instanceof ViewGroup) {
                    TextView result = findSubscriptionInfoTextView((ViewGroup) child);
                    if (result != null) {
                        return result;
                    }
                }
            }
            // Null means no TextView in this subtree had both a currency and a period word; the
            // caller treats this as nothing found.
            return null;
        }

        /**
         * Makes the window fit the system windows again and gives the status bar
         * a solid background so the content no longer overlaps it.
         */
        private void fixStatusBarOverlap(Activity activity) {
            // Any exception is logged and swallowed, so a window that refuses these changes does
            // not stop the activity.
            try {
                Window window = activity.getWindow();

                // 1. Force "Fits System Windows" to true.
                WindowCompat.setDecorFitsSystemWindows(window, true);

                // 2. Clear flags that might force overlay
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // A translucent status bar and no-limits layout would both let content draw under
                // the status bar, so both are cleared along with fullscreen.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations;
                // clearing it keeps content inside the normal bounds.
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                // 3. Set opaque flag
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // 4. Clear fullscreen, immersive and hidden navigation UI flags
                View decorView = window.getDecorView();
                // The current visibility bits are read first, so only the listed bits get cleared
                // and the rest survive.
                int flags = decorView.getSystemUiVisibility();

                // Only the fullscreen, immersive and hidden-navigation bits are removed. Other
                // bits, such as a light status bar, stay as they were.
                flags &= ~(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                // Writing the bits back makes the status and navigation bars show again, with
                // layout below them instead of under them.
                decorView.setSystemUiVisibility(flags);

                // Set a solid status bar color
                window.setStatusBarColor(ContextCompat.getColor(activity, R.color.color_primary_dark));

                Timber.d("PremiumPanelCancelTextInjector: Fixed status bar overlap for %s",
                        activity.getClass().getSimpleName());
            } catch (Exception e) {
                Timber.e(e, "Failed to fix status bar overlap");
            }
        }

        /**
         * Finds the subscription text view, first by resource name and then by scanning the
         * content, and appends the localised cancel label once. Any exception is logged and
         * swallowed.
         */
        private void injectCancelText(Activity activity) {
            try {
                // android.R.id.content is the frame that holds the activity's own layout, so the
                // search skips the system decor.
                ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                if (rootView == null) return;

                // Look up the "textViewUpgrade" view of the premium library by name
                int id = activity.getResources().getIdentifier("textViewUpgrade", "id", activity.getPackageName());
                // getIdentifier returns 0 when no id of that name exists in the app's resources,
                // which is why the lookup below is guarded.
                TextView upgradeTextView = null;
                if (id != 0) {
                    // The id can exist and still be missing from this activity's layout; then this
                    // stays null and the scan below is used.
                    upgradeTextView = rootView.findViewById(id);
                    Timber.d("PremiumPanelCancelTextInjector: Found textViewUpgrade by ID");
                }

                // Reached both when the id name is unknown and when the view is absent, so either
                // way the heuristic scan runs.
                if (upgradeTextView == null) {
                    // Fallback: Traverse all views to find the subscription info text
                    upgradeTextView = findSubscriptionInfoTextView(rootView);
                }

                if (upgradeTextView != null) {
                    CharSequence currentText = upgradeTextView.getText();
                    // The label is read per call, so it follows the current locale, and the same
                    // string is used both to detect an earlier append and to append.
                    String cancelLabel = activity.getString(R.string.cancel_anytime);

                    // Check to avoid duplicate injection
                    if (currentText != null && currentText.toString().contains(cancelLabel)) {
                        // Needed because each resume schedules another injection; without this
                        // early return, the line would be appended again on every return to the
                        // panel.
                        Timber.d("PremiumPanelCancelTextInjector: Cancel text already injected");
                        return;
                    }

                    Timber.d("PremiumPanelCancelTextInjector: Found subscription text: %s", currentText);

                    // Lifts any line limit set in the layout, so the added line is not cut off.
                    upgradeTextView.setMaxLines(Integer.MAX_VALUE);

                    // Append the cancel anytime text
                    String newText = currentText + "\n" + cancelLabel;
                    // The concatenation produces a plain String, so any styling spans on the
                    // original text are not carried into the new text.
                    upgradeTextView.setText(newText);

                    Timber.d("PremiumPanelCancelTextInjector: Cancel text appended to subscription info");
                } else {
                    // Neither the named view nor a TextView with a currency and a period word was
                    // found, so the panel stays unchanged.
                    Timber.d("PremiumPanelCancelTextInjector: Subscription text not found");
                }
            } catch (Exception e) {
                // For example, a content view that is not a ViewGroup would throw on the cast; it
                // is logged here and the activity continues.
                Timber.e(e, "Failed to inject cancel text into premium panel");
            }
        }

        /**
         * The remaining lifecycle callbacks are required by the interface and do nothing.
         */
        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(
                @NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
