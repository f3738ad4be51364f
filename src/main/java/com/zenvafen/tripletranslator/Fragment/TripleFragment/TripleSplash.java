/*
 * Shows the splash_triple_fragment layout and closes when buttonOk is tapped. onCreate must set
 * the content view before ButterKnife.bind so buttonOk can be found, and it must inject before
 * appSettings is used. It then calls setFirstLookTripleFragment right away, before any tap.
 */
package com.zenvafen.tripletranslator.Fragment.TripleFragment;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.R;
import com.zenvafen.tripletranslator.application.App;

import javax.inject.Inject;

public class TripleSplash extends AppCompatActivity {
    @BindView(R.id.validate_ok)
    RelativeLayout buttonOk;

    @Inject
    AppSettings appSettings;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_triple_fragment);
        ButterKnife.bind(this);
        ((App)getApplication()).getInstanceApplicationComponent().inject(this);

        appSettings.setFirstLookTripleFragment(this);

        // Tapping OK only finishes the activity. The AppSettings call above has already run, so
        // leaving by the back button has the same effect on settings.
        buttonOk.setOnClickListener(v->{
            finish();
        });
    }
}
