/*
 * Keeps a key-to-value map that stays empty until awaitInit fills it, and parses the extra
 * subscription plans out of that map as JSON. awaitInit must run first; before it runs,
 * getExtraSubscriptionPlanes finds no key and returns null.
 */
package com.zenvafen.tripletranslator.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.sellevex.premium.SubscriptionInfo
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium22.panels.insistence.InsistenceFragmentConfig
import com.zenvafen.tripletranslator.data.config.app.RemoteConfig
import com.zenvafen.tripletranslator.premium.PremiumPanelExtraConfig
import timber.log.Timber

/**
 * The remote-config values of the app. No remote-config service is linked, so the values that
 * awaitInit activates are the defaults of RemoteConfigDefaults.
 */
class ConfigRepositoryFirebase(
  private val context: Context,
  private val gson: Gson,
  private val remoteConfig: RemoteConfig
) : PremiumPanelExtraConfig {

  private var values: Map<String, Any> = emptyMap()

  suspend fun awaitInit() {
    values = RemoteConfigDefaults.toMap(context)
    remoteConfig.pendingActivation = false
  }

  /**
   * The extra subscription plans given as a JSON list in "extra_subscriptions_planes"; null when
   * the value is empty or not such a list.
   */
  fun getExtraSubscriptionPlanes(): List<SubscriptionInfo>? {
    val json = values[RemoteConfigDefaults.EXTRA_SUBSCRIPTIONS_PLANES.key] as? String
    // A missing key, a non-String value or blank text all return null, whereas "[]" yields an
    // empty list rather than null.
    if (json.isNullOrBlank()) return null
    return try {
      gson.fromJson(json, Array<SubscriptionInfo>::class.java)?.toList()
    } catch (e: JsonParseException) {
      Timber.w(e, "extra_subscriptions_planes is not a list of plans")
      null
    }
  }

  /**
   * This method reads no config values, so its result does not depend on awaitInit, and each call
   * builds a new config.
   */
  override fun getInsistencePanelConfig(parameters: PanelCreator.Parameters): InsistenceFragmentConfig =
    InsistenceFragmentConfig(parameters, null, null)
}
