/*
 * Builds the default remote-config map: each enum entry contributes its key, and an entry whose
 * default is the marker "json" instead contributes the text of the asset file named after that
 * key.
 */
package com.zenvafen.tripletranslator.data

import android.content.Context
import java.io.IOException

enum class RemoteConfigDefaults(
  val key: String,
  val defaultValue: Any
) {
  EXTRA_SUBSCRIPTIONS_PLANES(
    key = "extra_subscriptions_planes",
    defaultValue = ""
  );

  companion object {
    private const val JSON = "json"

    fun toMap(context: Context): Map<String, Any> =
      values().associate {
        // Only the exact value "json" triggers an asset load; EXTRA_SUBSCRIPTIONS_PLANES has "" as
        // its default, so it maps to "" as is.
        it.key to if (it.defaultValue == JSON) {
          loadJSONFromAsset(context, "${it.key}.json")
        } else {
          it.defaultValue
        }
      }

    private fun loadJSONFromAsset(context: Context, file: String) =
      try {
        val stream = context.assets.open(file)
        val size = stream.available()
        val buffer = ByteArray(size)
        stream.read(buffer)
        stream.close()
        String(buffer)
      } catch (ex: IOException) {
        ""
      }

  }

}
