/*
 * A full-screen activity that offers to open the Play Store page of a scanner app, with a download
 * button and a cancel link. Callers enter through the static startActivity, and cancel and back
 * both close it through onBackPressed, so a fade transition is applied on the way in and on the
 * way out.
 */
package com.zenvafen.tripletranslator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class DownloadCamScannerActivity extends AppCompatActivity
{
    //METHOD
    public static void startActivity(Activity activity)
    {
        // The fade animations are set right after starting, so they replace the default
        // transition.
        activity.startActivity(new Intent(activity, DownloadCamScannerActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    //LIFECYCLE
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download_camscanner);
        // Lets the window draw past the screen edges; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        //DOWNLOAD NOW
        Button buttonDownload = findViewById(R.id.download_camscanner_button);
        buttonDownload.setOnClickListener(view -> onClickedDownloadCamScannerNow());

        //CANCEL
        TextView textViewCancel = findViewById(R.id.cancel_camscanner_button);
        textViewCancel.setOnClickListener(view -> onClosedDownloadCamScanner());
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
        // Calling overridePendingTransition after super.onBackPressed sets the animation for the
        // finish that the call triggers.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    //CLICKS
    public void onClickedDownloadCamScannerNow()
    {
        // The unqualified Helper resolves to the class in this package, not the
        // com.zenvafen.helper one that the dictionary screen uses.
        Helper.showPlayStoreForApp(this, "com.zenvafen.scannerdocument");
    }

    public void onClosedDownloadCamScanner()
    {
        onBackPressed();
    }

}
