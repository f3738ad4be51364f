/*
 * Groups static Android utilities: replacing a child fragment, hiding the soft keyboard, checking
 * installed packages and network presence, and opening a Play Store page. None of them keep state.
 */
package com.zenvafen.tripletranslator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public class Helper {

    /**
     * replace removes any fragment already in containerId, and commit schedules the transaction
     * rather than running it immediately.
     */
    public static void addFragment(Fragment containerFragment, Fragment childFragment, int containerId, String tag) {
        containerFragment.getChildFragmentManager()
                .beginTransaction()
                .replace(containerId, childFragment, tag)
                .commit();
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    static public boolean isAppInstalled(Context context, String packageName) {
        try {
            // The lookup throws NameNotFoundException for a package that isn't installed, which is
            // mapped to false.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static public boolean isNetWorkAvailable(Context ctx){
        ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // True whenever the system reports any active network; getActiveNetworkInfo returns null
        // when there is none.
        return (activeNetwork!=null);
    }

    static public void showPlayStoreForApp(Activity activity, String pckName) {
        // The market scheme needs an app that handles it; without one, startActivity throws
        // ActivityNotFoundException.
        Uri uri = Uri.parse("market://details?id=" + pckName);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(myAppLinkToMarket);
    }


}
