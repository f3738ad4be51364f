/*
 * Stand-in for the maker's premium library (com.sellevex.premium.model.PremiumPanelReason): why a
 * premium panel was opened (logged with the panel). See README "Stand-ins".
 */
package com.sellevex.premium.model;

public enum PremiumPanelReason {
    PREMIUM_LANGUAGE,
    SETTINGS,
    MAIN_SCREEN,
    SUBSCRIPTION_REMINDER
}
