/*
 * Turns panel requests into fragments or activity intents, after checking that each product a
 * panel's factory declares can be found by the products manager. A fragment request may be wrapped
 * in an insistence panel whose cancel and close follow-ups come from the extra config. Each nested
 * request is tagged with a bundle flag, so when it comes back here it is built directly instead of
 * being wrapped again. Panel lookup goes through a private PanelFactory that is configured with
 * the helper at construction.
 */
package com.zenvafen.tripletranslator.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium22.panels.base.ActivityFromFragmentLauncher
import com.sellevex.premium22.panels.insistence.InsistenceFragmentConfig
import com.sellevex.premium22.panels.insistence.InsistencePremiumPanelFragment
import kotlinx.coroutines.runBlocking

class PremiumPanelCreator(
        private val extraConfig: PremiumPanelExtraConfig,
        private val premiumHelper: PremiumHelper
) : PanelCreator {
    private val panelFactory = PanelFactory()

    override val debug = false

    init {
        panelFactory.configure(premiumHelper)
    }

    override fun nextPanel(parameters: PanelCreator.Parameters): PanelCreator.Parameters? = null

    override fun createFragmentChecked(parameters: PanelCreator.Parameters): Fragment {
        return createNativeFragmentInsistenceSupport(parameters)
    }

    override fun createIntentChecked(context: Context, parameters: PanelCreator.Parameters): Intent {
        return createNativeIntent(context, parameters)
    }

    private fun createNativeFragmentInsistenceSupport(parameters: PanelCreator.Parameters): Fragment {
        val config: InsistenceFragmentConfig
        // A request tagged as an insistence child gets a config with no cancel or close follow-up,
        // so it falls through to createFragmentNative; this prevents endless re-wrapping.
        if (parameters.data?.getBoolean(K_INSISTENCE_CHILD, false) == true) {
            config = InsistenceFragmentConfig(parameters, null, null)
        } else {
            config = extraConfig.getInsistencePanelConfig(parameters)
        }
        // Checks the parameters chosen by the extra config, not necessarily the originals, and
        // throws ProductIdsNotFound before any fragment exists.
        checkPanelRequirements(config.panelParameters)

        return if (config.insistenceCancel != null || config.insistenceClose != null) {
            // The panel and both follow-ups are tagged. addInsistenceChild writes into the
            // existing bundle when there is one, so callers holding that bundle see the flag too.
            val panelParameters = config.panelParameters.copy(data = config.panelParameters.data.addInsistenceChild())
            val insistenceCancel = config.insistenceCancel?.let { it.copy(extraData = it.extraData.addInsistenceChild()) }
            val insistenceClose = config.insistenceClose?.let { it.copy(extraData = it.extraData.addInsistenceChild()) }
            InsistencePremiumPanelFragment.newInstance(config.copy(panelParameters = panelParameters, insistenceCancel = insistenceCancel, insistenceClose = insistenceClose))
        } else {
            createFragmentNative(config.panelParameters)
        }
    }

    private fun createNativeIntent(context: Context, parameters: PanelCreator.Parameters): Intent {
        // Unlike the fragment path, this path fails up front, because the intent is built without
        // ever asking the factory for an instance.
        if (!panelFactory.containsKey(parameters.panelId)) {
            throw PanelCreator.CreationException.PanelNotFound(parameters)
        }

        checkPanelRequirements(parameters)
        return getIntent(context, parameters)
    }

    private fun getIntent(context: Context, parameters: PanelCreator.Parameters): Intent =
            ActivityFromFragmentLauncher.createIntent(context, parameters)

    /**
     * Panels with no factory or a null product list pass unchecked. runBlocking blocks the calling
     * thread for each lookup in turn, and the first missing id throws with a one-element list.
     */
    private fun checkPanelRequirements(parameters: PanelCreator.Parameters) {
        val factory = panelFactory[parameters.panelId]
        factory?.products?.forEach { productId ->
            val product = runBlocking {
                premiumHelper.productsManager.getProductInfo(productId)
            }
            if (product == null) {
                throw PanelCreator.CreationException.ProductIdsNotFound(listOf(productId))
            }
        }
    }

    private fun createFragmentNative(parameters: PanelCreator.Parameters): Fragment {
        // Both a missing factory and a factory that returns null end in PanelNotFound.
        return panelFactory[parameters.panelId]?.newInstance(parameters)
                ?: throw PanelCreator.CreationException.PanelNotFound(parameters)
    }

    /**
     * A null receiver gets a fresh bundle; otherwise the same bundle is modified and returned.
     */
    private fun Bundle?.addInsistenceChild(): Bundle {
        val data = this ?: bundleOf()
        return data.apply {
            putBoolean(K_INSISTENCE_CHILD, true)
        }
    }

    companion object {
        private const val K_INSISTENCE_CHILD = "insistence_child"
    }
}
