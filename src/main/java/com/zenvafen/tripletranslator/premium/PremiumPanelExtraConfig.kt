/*
 * Supplies PremiumPanelCreator with insistence settings for each fragment request that is not
 * tagged.
 */
package com.zenvafen.tripletranslator.premium

import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium22.panels.insistence.InsistenceFragmentConfig

interface PremiumPanelExtraConfig {
    fun getInsistencePanelConfig(parameters: PanelCreator.Parameters): InsistenceFragmentConfig
}
