/*
 * Part of the stand-in for the maker's premium panels (com.sellevex.premium.talkao.view): what the
 * two panel launchers share. A launcher is configured once (app icon, name, analytics prefix);
 * newBuilder() then builds the Intent of its panel screen for one opening, which
 * PremiumHelper.openPremiumActivity starts from the Activity or Fragment it was built for.
 * See README "Stand-ins".
 */
package com.sellevex.premium.talkao.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.sellevex.premium.PremiumHelperBase
import com.sellevex.premium.model.PremiumPanelReason

abstract class PanelLauncher<L : PanelLauncher<L>>(private val panel: Class<out Activity>) {
    private var appIcon = 0
    private var appName = 0
    private var appPrefix: String? = null

    @Suppress("UNCHECKED_CAST")
    protected fun self(): L = this as L

    fun appIcon(@DrawableRes appIcon: Int): L = self().also { this.appIcon = appIcon }

    fun appName(@StringRes appName: Int): L = self().also { this.appName = appName }

    fun appPrefix(appPrefix: String): L = self().also { this.appPrefix = appPrefix }

    /** Extras of a particular panel. */
    protected open fun putExtras(intent: Intent) {}

    fun newBuilder() = Builder()

    inner class Builder {
        private var reason: PremiumPanelReason? = null

        fun panelPremiumReason(reason: PremiumPanelReason) = apply { this.reason = reason }

        fun build(activity: Activity): Intent =
            PremiumHelperBase.rememberOrigin(intent(activity), activity, null)

        fun build(fragment: Fragment, requestCode: Int?): Intent =
            PremiumHelperBase.rememberOrigin(intent(fragment.requireContext()), fragment, requestCode)

        private fun intent(context: Context) = Intent(context, panel)
            .putExtra(PanelActivity.EXTRA_APP_ICON, appIcon)
            .putExtra(PanelActivity.EXTRA_APP_NAME, appName)
            .putExtra(PanelActivity.EXTRA_APP_PREFIX, appPrefix)
            .putExtra(PanelActivity.EXTRA_REASON, reason?.name)
            .also { putExtras(it) }
    }
}
