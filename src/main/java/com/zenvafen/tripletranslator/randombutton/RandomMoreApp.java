/*
 * Fixed record of one promoted app: a drawable resource id, a display name and the package name
 * that serves as its key. Instances can only be made through create because the constructor is
 * private, and the constructor logs the icon id.
 */
package com.zenvafen.tripletranslator.randombutton;

import android.util.Log;

public class RandomMoreApp {
    private int icon;
    private String appName;
    private String packageName;

    private RandomMoreApp(int icon, String appName, String packageName) {
        this.icon = icon;
        Log.d("icon", icon + "");
        this.appName = appName;
        this.packageName = packageName;
    }

    public static RandomMoreApp create(int icon, String appName, String packageName) {
        return new RandomMoreApp(icon, appName, packageName);
    }

    public String getAppName() {
        return appName;
    }

    public int getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }
}
