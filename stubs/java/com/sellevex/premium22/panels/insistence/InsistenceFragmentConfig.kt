/*
 * Stand-in for the maker's premium panels (com.sellevex.premium22.panels.insistence.InsistenceFragmentConfig):
 * a premium panel and the panels shown again when the user cancels or closes it.
 * See README "Stand-ins".
 */
package com.sellevex.premium22.panels.insistence

import android.os.Bundle
import com.sellevex.premium.launcher.PanelCreator

data class InsistenceFragmentConfig(
    val panelParameters: PanelCreator.Parameters,
    val insistenceCancel: Insistence?,
    val insistenceClose: Insistence?
) {
    /** The panel shown again, with the extra data it gets. */
    data class Insistence(val panelId: String, val extraData: Bundle?)
}
