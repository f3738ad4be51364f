/*
 * Tracks three hard-coded promoted apps and chooses which of them to show, rotating among those
 * that are not installed. The constructor fills a list of RandomMoreApp entries and a map from
 * package name to InfoAppState, and seeds each state from the current install status. Each pick
 * call does three things in order: it resets every timestamp if a not-installed app has since been
 * installed, it advances the states, and it returns the list entries whose state is NONINSTALLED.
 * The list and the map share package names as keys, and all timestamps are reset together, so the
 * states move as one rotation rather than as separate per-app timers.
 */
package com.zenvafen.tripletranslator.randombutton;

import android.content.Context;

import com.zenvafen.helper.Helper;
import com.zenvafen.tripletranslator.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RandomMoreAppManagerImpl implements RandomMoreAppManager {

    /**
     * Whole days a not-installed NONINSTALLED app stays eligible before it moves to UNINSTALLED
     * and is hidden. The comparison is >=, so exactly 3 days triggers the move.
     */
    private static final int DAYS_TRANSITION = 3;

    private List<RandomMoreApp> randomMoreApps;
    /**
     * Keyed by package name, matching RandomMoreApp.getPackageName. The state stored here decides
     * whether an app is shown; the list supplies its display data.
     */
    private HashMap<String, InfoAppState> intelligentMoreApps;
    private Context context;


    public RandomMoreAppManagerImpl(Context context) {
        this.context = context;

        randomMoreApps = new ArrayList<>();

        intelligentMoreApps = new HashMap<>();

        insertRandomApp(R.drawable.icon_dictionary,
                context.getString(R.string.dictionary),
                "com.zenvafen.dictionary");

        insertRandomApp(R.drawable.icon_camera_translator,
                context.getString(R.string.camera_translator),
                "com.zenvafen.cameratranslator");

        insertRandomApp(R.drawable.icon_search_image,
                context.getString(R.string.search_by_image),
                "com.applifex.search.images.photo.recognition");
    }

    /**
     * Adds the app to both collections so every list entry has a state. A repeated package name
     * would add a second list entry but replace the single map state.
     */
    private void insertRandomApp(int iconId, String name, String packageName) {
        randomMoreApps.add(RandomMoreApp.create(iconId, name, packageName));

        insertIntelligentApp(packageName);
    }

    private void insertIntelligentApp(String packageName) {
        if (Helper.isAppInstalled(context, packageName))
            intelligentMoreApps.put(packageName, InfoAppState.create(InfoAppState.typeStates.INSTALLED));
        else
            intelligentMoreApps.put(packageName, InfoAppState.create(InfoAppState.typeStates.NONINSTALLED));
    }


    @Override
    public List<RandomMoreApp> pickAppsThatAreNotInstalled(int numberOfApps) {

        // Runs before updateAppStates so that dates reset here give a 0-day gap, and no app is
        // rotated out in the same call.
        checkIfAppDisplayedUpHasBeingInstalledToResetDates();
        updateAppStates();

        List<RandomMoreApp> intelligentRandomMoreApps = new ArrayList<>();

        // The result follows HashMap key order, not insertion order. Installed and UNINSTALLED
        // apps are left out, so the list can be empty.
        for (String packageName : intelligentMoreApps.keySet()) {
            if (intelligentMoreApps.get(packageName).getAppState().equals(InfoAppState.typeStates.NONINSTALLED)) {
                for (RandomMoreApp moreApp : randomMoreApps) {
                    if (moreApp.getPackageName().equals(packageName)) {
                        intelligentRandomMoreApps.add(moreApp);
                    }
                }
            }
        }

        return intelligentRandomMoreApps;
    }

    /**
     * One reset covers every app, so the loop stops at the first newly installed one. That app's
     * state is changed afterwards by updateAppStates.
     */
    private void checkIfAppDisplayedUpHasBeingInstalledToResetDates() {
        for (String packageName : intelligentMoreApps.keySet()) {
            if (Helper.isAppInstalled(context, packageName)) {
                if (intelligentMoreApps.get(packageName).getAppState().equals(InfoAppState.typeStates.NONINSTALLED)) {
                    resetDates();
                    break;
                }
            }
        }
    }

    private void updateAppStates() {
        // Stays true unless some not-installed app is still inside its DAYS_TRANSITION window. If
        // it stays true, every rotated-out app is made eligible again.
        boolean resetStates = true;

        for (String packageName : intelligentMoreApps.keySet()) {
            if (Helper.isAppInstalled(context, packageName)) {
                intelligentMoreApps.get(packageName).setAppState(InfoAppState.typeStates.INSTALLED);
            } else {
                // An app seen installed earlier and now absent becomes UNINSTALLED. An app already
                // UNINSTALLED matches neither branch and is left as it is.
                if (intelligentMoreApps.get(packageName).getAppState().equals(InfoAppState.typeStates.INSTALLED)) {
                    intelligentMoreApps.get(packageName).setAppState(InfoAppState.typeStates.UNINSTALLED);
                } else if (intelligentMoreApps.get(packageName).getAppState().equals(InfoAppState.typeStates.NONINSTALLED)) {
                    intelligentMoreApps.get(packageName).setAppState(InfoAppState.typeStates.NONINSTALLED);

                    if (checkGapDate(Calendar.getInstance(),
                            intelligentMoreApps.get(packageName).getDateAddedTo()) >= DAYS_TRANSITION) {
                        intelligentMoreApps.get(packageName).setAppState(InfoAppState.typeStates.UNINSTALLED);

                        // Resetting all dates here means any NONINSTALLED app visited later in the
                        // same loop sees a 0-day gap. Example: A and B are both NONINSTALLED and 3
                        // days old, and A is visited first. A becomes UNINSTALLED, B then reads 0
                        // days and clears resetStates, so only B is returned. Three days later B
                        // rotates out, no app is left inside its window, and resetStates sets both
                        // back to NONINSTALLED.
                        resetDates();
                    } else {
                        resetStates = false;
                    }
                }
            }
        }

        if (resetStates) {
            resetStates();
        }
    }

    /**
     * Puts every UNINSTALLED app back to NONINSTALLED, including apps that were removed from the
     * device, and then restarts all dates.
     */
    private void resetStates() {
        for (String packageName : intelligentMoreApps.keySet()) {

            if (intelligentMoreApps.get(packageName).getAppState().equals(InfoAppState.typeStates.UNINSTALLED))
                intelligentMoreApps.get(packageName).setAppState(InfoAppState.typeStates.NONINSTALLED);

        }

        resetDates();
    }

    private void resetDates() {
        for (InfoAppState infoAppState : intelligentMoreApps.values()) {
            infoAppState.setDateAddedTo(Calendar.getInstance());
        }
    }

    /**
     * Returns the whole days from dateAdded to currentDate. The long division truncates, so 71
     * hours gives 2 and 72 hours gives 3.
     */
    private int checkGapDate(Calendar currentDate, Calendar dateAdded) {
        Date addedDate = dateAdded.getTime();
        Date now = currentDate.getTime();


        long diff = now.getTime() - addedDate.getTime();

        return (int) Math.floor(diff / (1000 * 60 * 60 * 24));
    }
}
