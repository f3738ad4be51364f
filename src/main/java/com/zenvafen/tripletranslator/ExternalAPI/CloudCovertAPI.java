/*
 * Holds only an empty init, so calling it has no effect and its place among start-up calls does
 * not matter.
 */
package com.zenvafen.tripletranslator.ExternalAPI;

/**
 * Start-up hook of the CloudConvert client, called by App.onCreate. CloudConvertService keeps its
 * endpoint and key itself and the conversions take their key from the app config, so there is
 * nothing to set up ahead of them.
 */
public class CloudCovertAPI {
    public static void init() {
    }
}
