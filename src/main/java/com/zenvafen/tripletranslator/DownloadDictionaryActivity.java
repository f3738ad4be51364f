/*
 * A full-screen activity that offers a dictionary app by hosting FragmentDownloadDictionary and
 * acting as that fragment's click listener. The fragment's download and close events therefore
 * come back to this activity. Download opens the Play Store page through the helper module, and
 * close goes through onBackPressed to play the fade-out. Launch it through the static
 * startActivity, which applies the fade-in.
 */
package com.zenvafen.tripletranslator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvafen.helper.FragmentHelper;

public class DownloadDictionaryActivity extends AppCompatActivity
    implements FragmentDownloadDictionary.OnClickedFragmentDownloadDictionaryListener
{
    //METHOD
    public static void startActivity(Activity activity)
    {
        activity.startActivity(new Intent(activity, DownloadDictionaryActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    //LIFECYCLE
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download_dictionary);
        // Lets the window draw past the screen edges; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


        // After a configuration change, the fragment manager restores the fragment under its tag,
        // so this check keeps a second copy from being added.
        if(((FragmentDownloadDictionary )FragmentHelper.getFragment(this,
                FragmentDownloadDictionary.TAG)) == null)
        {
            FragmentDownloadDictionary fragment = new FragmentDownloadDictionary();

            FragmentHelper.FragmentHelperBuilder.create(this)
                    .fragment(fragment)
                    .tag(FragmentDownloadDictionary.TAG)
                    .addToBackStack(false)
                    .layout(R.id.download_dictionary_fragment_root)
                    .replace();
        }
    }

    @Override
    protected void onDestroy()
    {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    //CLICKS
    @Override
    public void onClickedDownloadDictionaryNow()
    {
        // Fully qualified because this package has its own Helper class, which
        // DownloadCamScannerActivity calls unqualified.
        com.zenvafen.helper.Helper.showPlayStoreForApp(this, "com.zenvafen.dictionary");
    }

    @Override
    public void onClosedDownloadDictionary()
    {
        // Closing takes the same path as the back key, so the fade transition is applied here as
        // well.
        onBackPressed();
    }

}
