/*
 * Holds the dialog banner unit id and a list containing only it.
 */
package com.zenvafen.tripletranslator.ads

object AdUnitsId {
    // BANNER DIALOGO ADMOB
    val DIALOG_BANNER_ID = "YOUR_ADMOB_DIALOG_BANNER_UNIT_ID"
    val DIALOG_ADMOB = listOf(DIALOG_BANNER_ID)
}
