/*
 * Stand-in for the maker's premium panels (com.sellevex.premium22.panels.insistence.InsistencePremiumPanelFragment):
 * a panel with its insistence fallbacks. No panel is registered in the app's PanelFactory, so
 * nothing builds one; it holds the ids of its panels and shows no view. See README "Stand-ins".
 */
package com.sellevex.premium22.panels.insistence

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class InsistencePremiumPanelFragment : Fragment() {
    companion object {
        fun newInstance(config: InsistenceFragmentConfig): Fragment = InsistencePremiumPanelFragment().apply {
            arguments = bundleOf(
                "panel_id" to config.panelParameters.panelId,
                "panel_data" to config.panelParameters.data,
                "cancel_panel_id" to config.insistenceCancel?.panelId,
                "close_panel_id" to config.insistenceClose?.panelId
            )
        }
    }
}
