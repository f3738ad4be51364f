/*
 * Callbacks fired from the settings screen. Every method returns nothing except
 * onGetSoundCacheSize, which supplies the cache size as a String for display.
 */
package com.zenvafen.tripletranslator.Interface;

public interface SettingListener {
    void onOpenBuySubscription(String reason);
    void onOpenClearHistory();
    void onClickedDictionary();
    void onOpenClearSoundCaches();
    void onOpenIntroduction();
    void onUpdateFontSize(int fontSize);
    void onOpenLink(int resLinkTitle, int resLinkUrl);
    void onContactUs();
    void onOpenOpenSourceLicence();

    void onOpenChangeBackgroundColor();

    String onGetSoundCacheSize();
}
