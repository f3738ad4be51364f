/*
 * Shows a blocking indeterminate progress spinner, optionally with a native ad, as a
 * DialogFragment. Callers open it with the static show and pass args whose SHOW_AD flag and AD_ID
 * string onCreate reads. The ad is created in onViewCreated and loaded in onActivityCreated, and
 * only when the flag is true and the id is non-empty. onDestroy clears the static references only
 * when the dialog being destroyed is the current one, so tearing down an older dialog leaves a
 * newer dialog's reference in place.
 */
package com.zenvafen.tripletranslator.Fragment.TripleFragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.delegates.WaitDialogAdsDelegate;
import com.zenvafen.tripletranslator.R;
import com.zenvafen.tripletranslator.application.App;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * A non-cancelable progress dialog with an optional native ad. Only the most recently created
 * instance (the one shown, or the one restored in its place after a re-creation) is kept
 * statically, and close() acts on that one.
 */
public class WaitDialog extends DialogFragment {
    private static Context context;
    private static WaitDialog customDialog = null;

    private boolean showAd;
    private String adId;

    private int ADS_ERROR_RETRY = 1;
    private long ADS_ERROR_RETRY_DELAY = 10000;
    /**
     * Stays null unless createAds ran, which is why onDestroy checks it before use.
     */
    private NativeAdMediationDelegate nativeAdMediationDelegate = null;

    @Inject WaitDialogAdsDelegate adsDelegate;

    @BindView(R.id.custom_progress) ProgressBar progress;
    @BindView(R.id.native_ad_layout) RelativeLayout nativeAdLayout;

    /**
     * The framework re-creates the fragment through a public no-argument constructor after a
     * configuration change or process restart, so state must travel through setArguments, not
     * constructor parameters.
     */
    public WaitDialog() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before the flags are read, so adsDelegate is ready when onViewCreated
        // calls createAds.
        App.getApplicationComponent().inject(this);
        // Set here as well as in show, so a fragment the system re-creates becomes the one close
        // dismisses.
        customDialog = this;

        Bundle args = getArguments();
        // Without arguments, showAd stays false and adId stays null, so no ad is set up.
        if (args != null) {
            showAd = args.getBoolean("SHOW_AD");
            adId = args.getString("AD_ID");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built on the host activity, which after a re-creation is the new one.
        Dialog dialog = new Dialog(getActivity());
        // The fragment and its dialog are both made non-cancelable, and outside touches are
        // ignored, so back presses and taps cannot remove it; only a dismissal from code does.
        setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background drops the default dialog frame, so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_custom_wait, container, false);
        ButterKnife.bind(this, view);

        progress.setIndeterminate(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the same test as onActivityCreated. The two must agree, because showAds calls
        // loadAd on the delegate that only createAds sets.
        if (showAd && !TextUtils.isEmpty(adId)) {
            createAds();
        } else {
            nativeAdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (showAd && !TextUtils.isEmpty(adId)) {
            showAds();
        }
    }

    @Override
    public void onDestroy() {
        if (nativeAdMediationDelegate != null) {
            nativeAdMediationDelegate.onDestroy();
        }
        // Nothing keeps the destroyed dialog or its activity.
        if (customDialog == this) {
            customDialog = null;
            context = null;
        }

        super.onDestroy();
    }

    /**
     * Call close before showing again. The static reference moves to the new dialog, so an earlier
     * dialog that is still shown is out of close's reach.
     */
    public static void show(FragmentManager fragmentManager, Bundle args, Context hostContext) {
        context = hostContext;
        customDialog = new WaitDialog();
        customDialog.setArguments(args);
        customDialog.show(fragmentManager, "CUSTOM_DIALOG");
    }

    public static void close() {
        if (customDialog != null) {
            // Allowing state loss lets close run after the host has saved its state, where a plain
            // dismiss would throw. With no current dialog it does nothing.
            customDialog.dismissAllowingStateLoss();
        }
    }

    private void createAds() {
        nativeAdLayout.setVisibility(View.VISIBLE);
        // The delegate renders into nativeAdLayout for adId and receives the activity before
        // showAds starts loading.
        nativeAdMediationDelegate = adsDelegate.getNativeAd(nativeAdLayout, adId);
        nativeAdMediationDelegate.onCreate(getActivity());
    }

    private void showAds() {
        // The load outcome is only logged; the dialog behaves the same whether the ad loads or
        // fails.
        nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate nativeAdDelegate) {
                Timber.d("NativeAd cargado correctamente por: %s", nativeAdDelegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate nativeAdDelegate, AdLoadError adLoadError) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", adLoadError, nativeAdDelegate);
            }
        });
    }
}
