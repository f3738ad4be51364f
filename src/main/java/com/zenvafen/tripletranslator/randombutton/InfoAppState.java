/*
 * Pairs an app's install state with the time it was created or last reset.
 * RandomMoreAppManagerImpl compares that time with the current time to decide when to move the app
 * between states.
 */
package com.zenvafen.tripletranslator.randombutton;

import android.util.Log;

import java.util.Calendar;

public class InfoAppState {
    public enum typeStates {
        INSTALLED, NONINSTALLED, UNINSTALLED}

    private Calendar dateAddedTo;

    private typeStates appState;

    public InfoAppState(typeStates appState) {
        this.appState = appState;
        // The timestamp starts at the moment of construction. RandomMoreAppManagerImpl later swaps
        // in a new Calendar on each reset rather than changing this one.
        this.dateAddedTo = Calendar.getInstance();

        Log.d("fecha", dateAddedTo.toString());
    }

    public static InfoAppState create(typeStates appState) {
        return new InfoAppState(appState);
    }

    public typeStates getAppState() {
        return appState;
    }

    public Calendar getDateAddedTo() {
        return dateAddedTo;
    }

    public void setAppState(typeStates appState) {
        this.appState = appState;
    }

    public void setDateAddedTo(Calendar dateAddedTo) {
        this.dateAddedTo = dateAddedTo;
    }
}
