/*
 * Builds the settings screen: a card list with settings actions, an optional subscription card, an
 * optional ad-privacy card, and more-apps and about cards, placed inside the fragment's own layout
 * beside premium banners, social buttons and a version label. Dependencies are injected in
 * onCreate, and the host context, cast to SettingsFragmentListener in onAttach, receives most item
 * clicks. onCreateView binds views, embeds the base class's list view and wires buttons. onResume
 * and updateSubscriptionPrice rebuild the list through createCardList, so the premium status and
 * price labels read at build time stay current. Premium-panel results come back through
 * onActivityResult.
 */
package com.zenvafen.tripletranslator.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.sellevex.premium.talkao.view.limitedOffer.LimitedOfferPanelLauncher;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.sellevex.premium.visual.Price;
import com.danielstone.materialaboutlibrary.MaterialAboutFragment;
import com.danielstone.materialaboutlibrary.items.MaterialAboutActionItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;
import com.danielstone.materialaboutlibrary.model.MaterialAboutList;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.zenvafen.tripletranslator.R;
import com.zenvafen.tripletranslator.application.App;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

public class FragmentSetting extends MaterialAboutFragment{

    /**
     * Request code for the premium panel opened from the go-to-premium banner; onActivityResult
     * matches it to decide whether to follow up with the limited-offer panel.
     */
    private static final int REQUEST_CODE_SHOW_PREMIUM = 1000;

    private static final int CHECKOUT_REQUEST = 11112;
    private static final String URL_FACEBOOK = "https://www.facebook.com/examplecompany/";
    private static final String URL_INSTAGRAM = "https://www.instagram.com/examplecompany/";
    private static final String URL_TWITTER = "https://twitter.com/examplecompany";
    private static final String URL_LINKEDIN = "https://www.linkedin.com/company/examplecompany/";


    static final String FRAGMENT_TAG = "FragmentSetting";

    @BindView(R.id.fragment_setting_nestedScrollView_main)
    NestedScrollView nestedScrollView;
    @BindView(R.id.fragment_setting_frameLayout_content)
    FrameLayout frameLayoutContent;
    @BindView(R.id.fragment_setting_linearLayout_pleaseWait)
    LinearLayout linearLayoutPleaseWait;
    @BindView(R.id.fragment_setting_banner_manageSuscription)
    View bannerManageSuscription;
    @BindView(R.id.fragment_setting_banner_goToPremium)
    View bannerGoToPremium;
    @BindView(R.id.fragment_setting_imageButton_facebook)
    AppCompatImageButton imageButtonFacebook;
    @BindView(R.id.fragment_setting_imageButton_instagram)
    AppCompatImageButton imageButtonInstagram;
    @BindView(R.id.fragment_setting_imageButton_twitter)
    AppCompatImageButton imageButtonTwitter;
    @BindView(R.id.fragment_setting_imageButton_linkedin)
    AppCompatImageButton imageButtonLinkedin;
    @BindView(R.id.fragment_setting_textView_version)
    AppCompatTextView appCompatTextViewVersion;

    @Inject
    PremiumHelper premiumHelper;
    @Inject
    SubscriptionListener subscriptionListener;
    @Inject
    ConversationPanelLauncher mConversationPanelLauncher;
    @Inject
    LimitedOfferPanelLauncher limitedOfferPanelLauncher;
    @Inject
    GoogleMobileAdsConsentManager adsConsentManager;

    private final CompositeDisposable disposables;
    /**
     * Host context cast in onAttach and cleared in onDetach. Item lambdas read it at click time,
     * while method references such as listener::onClearHistory capture it when the list is built,
     * so it must be set by then.
     */
    private SettingsFragmentListener listener;
    /**
     * Resolved from the color resource when the view is bound, and used as the title color of
     * every card.
     */
    @BindColor(R.color.ColorPrimary) int colorPrimary;

    /**
     * Labels for the two subscription items, filled by updateSubscriptionPrice and read each time
     * the list is rebuilt.
     */
    private String oneMonthPriceString;
    private String oneYearPriceString;

    public FragmentSetting() {
        disposables = new CompositeDisposable();
    }

    /**
     * Creates all card builders anew on every call and assembles the list in a fixed order:
     * settings, subscription (only for non-premium users), privacy (only when the consent manager
     * says privacy options are required), then more apps and about. For example, a premium user
     * with no privacy requirement gets three cards: settings, more apps, about.
     */
    @Override
    protected MaterialAboutList getMaterialAboutList(final Context c) {


        MaterialAboutCard.Builder settingsBuilder = new MaterialAboutCard.Builder()
                .title(getString(R.string.settings))
                .titleColor(colorPrimary);


        settingsBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.background_color))
                .showIcon(false)
                .setOnClickAction(() -> listener.onOpenChangeBackgroundColor())
                .build());

        settingsBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.clear_all))
                .showIcon(false)
                .setOnClickAction(listener::onClearHistory)
                .build());

        settingsBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.clear_sound_cache))
                .showIcon(false)
                .setOnClickAction(listener::onClearSoundCaches)
                .build());




        MaterialAboutCard.Builder subscriptionBuilder = new MaterialAboutCard.Builder()
                .title(getString(R.string.subscription))
                .titleColor(colorPrimary);
        // The product id is read from premiumHelper at click time, so the dialog gets the current
        // monthly product rather than one fixed when the card was built.
        subscriptionBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(oneMonthPriceString)
                .subText(getString(R.string.premium_1_month_description))
                .icon(R.drawable.icon_premium_one_month)
                .showIcon(true)
                .setOnClickAction(() -> listener.onShowSubscriptionDialog(
                        premiumHelper.getSubscriptionMonthly().getProductId()))
                .build());

        subscriptionBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(oneYearPriceString)
                .subText(R.string.premium_1_year_description)
                .icon(R.drawable.icon_premium_one_year)
                .showIcon(true)
                .setOnClickAction(() -> listener.onShowSubscriptionDialog(
                        premiumHelper.getSubscriptionYearly().getProductId()))
                .build());





        MaterialAboutCard.Builder moreAppBuilder = new MaterialAboutCard.Builder()
                .title(getString(R.string.more_app))
                .titleColor(colorPrimary);

        moreAppBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.dictionary_app_name))
                .subText(R.string.dictionary_sub_text)
                .showIcon(true)
                .icon(R.drawable.icon_dictionary_with_background)
                .setOnClickAction(listener::onClickedDictionary)
                .build());

        // Title and link are passed as string resource ids, leaving the opening of the link to the
        // listener.
        moreAppBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.more_app))
                .subText(R.string.see_more_app_sub_text)
                .icon(R.drawable.icon_play_store)
                .showIcon(true)
                .setOnClickAction(() -> listener.onOpenLink(R.string.more_app, R.string.more_app_link))
                .build());




        MaterialAboutCard.Builder aboutBuilder = new MaterialAboutCard.Builder()
                .title(getString(R.string.about))
                .titleColor(colorPrimary);
        aboutBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.website))
                .subText(R.string.website_link)
                .icon(R.drawable.logo_talkao)
                .showIcon(true)
                .setOnClickAction(() -> listener.onOpenLink(R.string.website, R.string.website_link))
                .build());

        aboutBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.open_source_licenses))
                .showIcon(true)
                .icon(R.drawable.icon_open_source)
                .setOnClickAction(listener::onOpenOpenSourceLicence)
                .build());

        aboutBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.contact_us))
                .subText(R.string.contact_us_sub_text)
                .showIcon(true)
                .icon(R.drawable.ic_email_orange_48dp)
                .setOnClickAction(listener::onContactUs)
                .build());

        aboutBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.privacy_policy))
                .showIcon(true)
                .icon(R.drawable.ic_security_green_48dp)
                .setOnClickAction(() -> { listener.onOpenLink(R.string.privacy_policy, R.string.privacy_policy_link); })
                .build());


        MaterialAboutList materialAboutList = new MaterialAboutList()
                .addCard(settingsBuilder.build());

        // Premium status is read only at build time, so the card appears or disappears on the next
        // rebuild, such as the one in onResume.
        if(!premiumHelper.isUserPremium()) {
            materialAboutList.addCard(subscriptionBuilder.build());
        }


        if (adsConsentManager.isPrivacyOptionsRequired()){
            materialAboutList.addCard(createPrivacySection());
        }

        return materialAboutList.addCard(moreAppBuilder.build())
                .addCard(aboutBuilder.build());

    }

    /**
     * A one-item card whose action shows the consent manager's privacy options form, letting the
     * user change earlier ad consent choices.
     */
    private MaterialAboutCard createPrivacySection() {
        return new MaterialAboutCard.Builder()
                .title(R.string.settings_privacy_title)
                .titleColor(colorPrimary)
                .addItem(new MaterialAboutActionItem.Builder()
                        .text(R.string.settings_ads_consent)
                        .icon(R.drawable.icon_privacy_admob)
                        .setOnClickAction(this::manageAdsOptions)
                        .build())
                .build();
    }

    //Reconfigurar las opciones de consentimiento de ads
    private void manageAdsOptions() {
        // Needs an attached activity: requireActivity throws IllegalStateException when the
        // fragment is detached.
        adsConsentManager.showPrivacyOptionsForm(requireActivity(), new ConsentForm.OnConsentFormDismissedListener() {
            @Override
            public void onConsentFormDismissed(@Nullable FormError e) {
                // A null error means the form was dismissed normally; a non-null one is only
                // logged with its code and message, and the screen stays as it is.
                if (e != null){
                    Timber.e("Error al reconfigurar las opciones de Ads (%d) -> %s",
                            e.getErrorCode(), e.getMessage());
                }
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binds the annotated fields once more, this time searching the host activity's window
        // rather than the fragment's inflated view.
        ButterKnife.bind(this, requireActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // On return from the premium panel opened by the banner, a user who still isn't premium is
        // sent on to the limited-offer panel; any other request code goes to the base class.
        if(requestCode == REQUEST_CODE_SHOW_PREMIUM) {
            if(!premiumHelper.isUserPremium()) {

                Intent intentPanelShop = limitedOfferPanelLauncher
                        .newBuilder()
                        .panelPremiumReason(PremiumPanelReason.SETTINGS)
                        .build(this, null);
                premiumHelper.openPremiumActivity(intentPanelShop);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }


    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement SettingsFragmentListener, otherwise this cast throws
        // ClassCastException when the fragment is attached.
        listener = (SettingsFragmentListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, so the injected fields are set before
        // onCreateView and onResume use them.
        App.getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding comes before super.onCreateView so colorPrimary and the banner views are already
        // set when the base class creates its view.
        ButterKnife.bind(this, view);
        View materialAboutview = super.onCreateView(inflater, container, savedInstanceState);
        if (materialAboutview!=null){
            RecyclerView recyclerView = materialAboutview.findViewById(R.id.mal_recyclerview);
            // Turns off the inner list's own nested scrolling so the outer NestedScrollView
            // scrolls the cards together with the rest of the layout.
            recyclerView.setNestedScrollingEnabled(false);
        }
        // Opens the premium panel with REQUEST_CODE_SHOW_PREMIUM, so its result reaches
        // onActivityResult.
        bannerGoToPremium.setOnClickListener(v -> premiumHelper.openPremiumActivity(
                mConversationPanelLauncher
                .newBuilder()
                .panelPremiumReason(PremiumPanelReason.SETTINGS)
                .build(this, REQUEST_CODE_SHOW_PREMIUM)));

        // The base class's view is placed inside the frame of the fragment's own layout, and that
        // layout is the view returned.
        frameLayoutContent.addView(materialAboutview);

        imageButtonFacebook.setOnClickListener(v ->
                openExternalUrl(URL_FACEBOOK));
        imageButtonInstagram.setOnClickListener(v ->
                openExternalUrl(URL_INSTAGRAM));
        imageButtonTwitter.setOnClickListener(v ->
                openExternalUrl(URL_TWITTER));
        imageButtonLinkedin.setOnClickListener(v ->
                openExternalUrl(URL_LINKEDIN));


        // Shows the installed package's versionName through the setting_version string; if the
        // package info can't be found, the error is only printed and the label keeps its layout
        // text.
        if(getContext()!=null){
            try {
                if (getContext().getPackageManager()!=null){
                    PackageInfo pInfo      = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                    appCompatTextViewVersion.setText(getString(R.string.setting_version, pInfo.versionName));
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }


        return view;
    }

    private void openExternalUrl(String url){

        // Hands the URL to the system as an ACTION_VIEW intent, which picks the activity that
        // handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment holds no reference to the host once detached.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both steps read premium status now, so a purchase made on another screen shows in the
        // banners and the subscription card on return.
        showFirstPremiumCard();
        this.createCardList();
    }

    static FragmentSetting newInstance() {
        return new FragmentSetting();
    }

    /**
     * Builds the two subscription labels and then rebuilds the list. With either binding null,
     * both labels fall back to the plain titles. Otherwise the monthly label gets " - " plus the
     * free-trial text when a trial exists, or else " - " plus the regular Google Play price; the
     * yearly label never checks for a trial. For example, a monthly plan with no trial and a known
     * price gives the month title, " - ", then that price.
     */
    void updateSubscriptionPrice(final PremiumOptionBinding monthlyBinding, final PremiumOptionBinding yearlyBinding) {


        if(monthlyBinding == null || yearlyBinding == null) {

            oneMonthPriceString = getString(R.string.subscription_1_month_title);
            oneYearPriceString = getString(R.string.subscription_1_year_title);

        } else {


            if(monthlyBinding.haveTrial.get()) {

                oneMonthPriceString = getString(R.string.subscription_1_month_title) + " - " +
                        getString(R.string.start_free_trial);

            } else {

                Price price = monthlyBinding.detailedPrice.get();
                // A missing price leaves only the title, for the monthly and yearly labels alike.
                if(price != null) {
                    oneMonthPriceString = getString(R.string.subscription_1_month_title) + " - " + price.getGooglePlayRegularPrice();
                } else {
                    oneMonthPriceString = getString(R.string.subscription_1_month_title);
                }

            }

            Price price = yearlyBinding.detailedPrice.get();
            if(price !=null) {
                oneYearPriceString = getString(R.string.subscription_1_year_title) + " - " + price.getGooglePlayRegularPrice();
            } else {
                oneYearPriceString = getString(R.string.subscription_1_year_title);
            }





        }

        createCardList();
    }

    /**
     * Exactly one banner is visible: manage-subscription for premium users, go-to-premium for
     * everyone else.
     */
    private void showFirstPremiumCard(){

        if(premiumHelper.isUserPremium()){
            bannerGoToPremium.setVisibility(View.GONE);
            bannerManageSuscription.setVisibility(View.VISIBLE);

        }else{
            bannerGoToPremium.setVisibility(View.VISIBLE);
            bannerManageSuscription.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks the host context implements for the card items; onShowSubscriptionDialog receives
     * the plan's product id and onOpenLink receives two string resource ids.
     */
    public interface SettingsFragmentListener {
        void onClearHistory();
        void onClickedDictionary();
        void onOpenOpenSourceLicence();
        void onOpenChangeBackgroundColor();
        void onContactUs();
        void onShowSubscriptionDialog(String sku);
        void onOpenLink(@StringRes int titleId, @StringRes int linkId);
        void onClearSoundCaches();
    }
}
