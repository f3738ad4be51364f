/*
 * Stand-in for the maker's premium library (com.sellevex.premium.PremiumHelperBase): the premium
 * state and the opening of panels. The user is never premium: the stand-in store sells nothing and
 * a purchase is never verified; only a test's own call to setUserPremiumForTest(true) changes that
 * (tests that set it reset it). See README "Stand-ins".
 */
package com.sellevex.premium

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.WeakHashMap

abstract class PremiumHelperBase : PremiumHelper {
    private val extraSubscriptions = mutableListOf<SubscriptionInfo>()

    override fun isUserPremium() = userPremiumForTest

    override fun processPurchase(purchase: Purchase) {
        Timber.w("Purchase of %s not verified by the store: the user stays free", purchase.productId)
    }

    override fun addExtraSubscriptions(subscriptionsInfo: List<SubscriptionInfo>) {
        synchronized(extraSubscriptions) { extraSubscriptions += subscriptionsInfo }
    }

    @Suppress("DEPRECATION")
    override fun openPremiumActivity(intent: Intent) {
        val (origin, requestCode) = synchronized(origins) { origins.remove(intent) }
            ?: return Timber.e("No screen to open the premium panel from: %s", intent)
        when (val screen = origin.get()) {
            is Fragment -> if (requestCode != null) screen.startActivityForResult(intent, requestCode) else screen.startActivity(intent)
            is Activity -> if (requestCode != null) screen.startActivityForResult(intent, requestCode) else screen.startActivity(intent)
        }
    }

    companion object {
        @Volatile
        private var userPremiumForTest = false
        private val origins = WeakHashMap<Intent, Pair<WeakReference<Any>, Int?>>()

        /** Test hook: makes every PremiumHelper answer premium (true) or free (false). */
        @JvmStatic
        fun setUserPremiumForTest(premium: Boolean) {
            userPremiumForTest = premium
        }

        /** Remembers the Activity or Fragment that built a panel Intent, for openPremiumActivity. */
        @JvmStatic
        fun rememberOrigin(intent: Intent, screen: Any, requestCode: Int?): Intent {
            synchronized(origins) { origins[intent] = WeakReference(screen) to requestCode }
            return intent
        }
    }
}
