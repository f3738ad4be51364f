/*
 * Shows a portrait-only policy screen that is launched for a result, styled by the background and
 * icon resource ids passed as extras, with a tappable link to the policy URL. start packs the
 * values into the intent and launches it with fade transitions. onCreate reads them back and wires
 * the views. Tapping agree calls the repository's agree, and when that emits, finishWithAgree sets
 * RESULT_AGREE and closes the screen.
 */
package com.garsalia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sellevex.sound.tts.R;
import com.garsalia.repository.PolicyRepository;
import com.zenvafen.tripletranslator.application.App;

public class PolicyActivity extends AppCompatActivity {

    /**
     * The launching activity gets this request code back together with the result code.
     */
    public static final int REQUEST_POLICY_CODE = 999;

    private static final String POLICY_AGREEMENT_URL_KEY = "POLICY_AGREEMENT_URL";

    private static final String POLICY_URL_KEY = "POLICY_URL";

    private static final String BACKGROUND_KEY = "BACKGROUND";

    private static final String ICON_KEY = "ICON";

    public static final int RESULT_AGREE = 0;

    public static final int RESULT_DISAGREE = 1;

    RelativeLayout policyBackgroundLayout;

    ImageView policyIcon;

    LinearLayout agreeButton;

    TextView learnMoreTextView;

    PolicyRepository policyRepository;

    /**
     * The four values travel as extras under the private keys, so onCreate must read them under
     * the same keys.
     */
    public static void start(Activity activity,
                             String policyAgreementUrl, String policyUrl, int backgroundResourceId, int imageDrawableResourceId) {
//set the Privacy activity with the new values
        Intent intent = new Intent(activity, PolicyActivity.class);
        intent.putExtra(POLICY_AGREEMENT_URL_KEY, policyAgreementUrl);
        intent.putExtra(POLICY_URL_KEY, policyUrl);
        intent.putExtra(BACKGROUND_KEY, backgroundResourceId);
        intent.putExtra(ICON_KEY, imageDrawableResourceId);
//launch the privacy activity
        activity.startActivityForResult(intent, REQUEST_POLICY_CODE);
        // Called right after launching, so the fade animations replace the default transition for
        // this launch.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The empty body skips the superclass call, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * setResult must come before finish so that the launching activity receives RESULT_AGREE.
     */
    private void finishWithAgree() {
        setResult(RESULT_AGREE);
        finish();
    }

    /**
     * The value returned by subscribe in the agree click listener is not kept, which this
     * suppression covers.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Intent intent = getIntent();
        intent.getStringExtra(POLICY_AGREEMENT_URL_KEY);
        String policyUrl = intent.getStringExtra(POLICY_URL_KEY);
        // Both resource ids fall back to -1 when their extra is absent.
        int backgroundResourceId = intent.getIntExtra(BACKGROUND_KEY, -1);
        int iconResId = intent.getIntExtra(ICON_KEY, -1);

        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(com.zenvafen.tipletranslator.R.layout.activity_policy);

        policyBackgroundLayout = findViewById(com.zenvafen.tipletranslator.R.id.policy_background_layout);
        policyIcon = findViewById(com.zenvafen.tipletranslator.R.id.policy_icon_image_view);
        agreeButton = findViewById(com.zenvafen.tipletranslator.R.id.agree_button);
        learnMoreTextView = findViewById(com.zenvafen.tipletranslator.R.id.learn_more_text_view);

        policyBackgroundLayout.setBackgroundResource(backgroundResourceId);
        policyIcon.setImageResource(iconResId);

        // Without this movement method, taps on the anchor below would not open the link.
        learnMoreTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The URL goes into href and the localized learn-more string becomes the link text, giving
        // one anchor followed by a space.
        learnMoreTextView.setText(Html.fromHtml(String.format("<a href=\"%s\">%s</a> ", policyUrl, getString(com.zenvafen.tipletranslator.R.string.privacy_screen_learn_more))));

        policyRepository = App.getInstance().getPolicyRepository();
        // finishWithAgree runs only when the agree call emits, not at the moment of the tap.
        agreeButton.setOnClickListener(view -> policyRepository.agree().subscribe(this::finishWithAgree));
    }
}
