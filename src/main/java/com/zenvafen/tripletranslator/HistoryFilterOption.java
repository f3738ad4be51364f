/*
 * Holds one history filter entry: its star color, whether it is checked, and how many history
 * items it counts.
 */
package com.zenvafen.tripletranslator;

public class HistoryFilterOption {
    public int color;
    public boolean selected = false;
    public int totalHistory;

    public HistoryFilterOption(int color, int totalHistory) {
        this.color = color;
        this.totalHistory = totalHistory;
    }
}
