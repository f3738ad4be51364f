/*
 * Part of the stand-in for the maker's premium panels (com.sellevex.premium.talkao.view): what the
 * two panel screens share. It takes the view-model factory from the app (PremiumTalkaoDI), shows
 * the panel, the app's icon and name and the launcher's description, and closes on the close
 * button (RESULT_CANCELED: the user stays free). See README "Stand-ins".
 */
package com.sellevex.premium.talkao.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sellevex.premium.talkao.databinding.LibPremiumTalkaoContentConversationPanelBinding;
import com.sellevex.premium.talkao.dependencyInjection.PremiumTalkaoDI;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class PanelActivity extends AppCompatActivity {
    public static final String EXTRA_APP_ICON = "app_icon";
    public static final String EXTRA_APP_NAME = "app_name";
    public static final String EXTRA_APP_PREFIX = "app_prefix";
    public static final String EXTRA_REASON = "panel_reason";
    public static final String EXTRA_DESCRIPTION = "primary_description";

    @Inject
    public ConversationPanelVMFactory premiumTalkaoPanelFactory;

    /** Shows the panel and answers the binding of its content. */
    protected abstract LibPremiumTalkaoContentConversationPanelBinding showPanel(ConversationPanelVMFactory factory);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (premiumTalkaoPanelFactory == null) {
            ((PremiumTalkaoDI.Provider) getApplication()).getPremiumTalkaoDI().inject(this);
        }
        LibPremiumTalkaoContentConversationPanelBinding content = showPanel(premiumTalkaoPanelFactory);

        Intent intent = getIntent();
        int icon = intent.getIntExtra(EXTRA_APP_ICON, 0);
        if (icon != 0) content.imageViewAppIcon.setImageResource(icon);
        int name = intent.getIntExtra(EXTRA_APP_NAME, 0);
        if (name != 0) content.textViewAppName.setText(name);
        String description = intent.getStringExtra(EXTRA_DESCRIPTION);
        if (description != null) {
            content.textViewPrimaryDescription.setText(description);
            content.textViewPrimaryDescription.setVisibility(View.VISIBLE);
        }
        content.buttonClose.setOnClickListener(v -> finish());
        Timber.i("%s: %s opened (%s)", intent.getStringExtra(EXTRA_APP_PREFIX),
                getClass().getSimpleName(), intent.getStringExtra(EXTRA_REASON));
    }
}
