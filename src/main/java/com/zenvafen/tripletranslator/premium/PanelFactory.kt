/*
 * Maps panel ids to factories that build panel fragments. Registering an id again replaces its
 * earlier factory, and a lookup for an id that was never registered returns null.
 * PremiumPanelCreator owns one instance and reads it to check product requirements and to create
 * fragments.
 */
package com.zenvafen.tripletranslator.premium

import androidx.fragment.app.Fragment
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.launcher.PanelCreator

class PanelFactory {
    private val registry = mutableMapOf<String, Factory>()

    interface Factory {
        // When non-null, lists product ids that PremiumPanelCreator must resolve before it builds
        // this panel.
        val products: List<String>?
        @Throws(PanelCreator.CreationException::class)
        fun newInstance(parameters: PanelCreator.Parameters): Fragment?
    }

    fun configure(premiumHelper: PremiumHelper) {
    }

    fun addFactory(panelId: String, factory: Factory) {
        registry[panelId] = factory
    }

    fun addFactory(panels: List<String>, factory: Factory) = panels.forEach { addFactory(it, factory) }

    operator fun get(panelId: String): Factory? = registry[panelId]

    fun containsKey(panelId: String): Boolean = registry.containsKey(panelId)

}
