/*
 * Stand-in for the maker's premium library (com.sellevex.premium.model.products.db.ProductsDB): the
 * local store of product details, kept in the SharedPreferences file named after the database.
 * See README "Stand-ins".
 */
package com.sellevex.premium.model.products.db

import android.content.Context
import android.content.SharedPreferences
import com.sellevex.premium.model.products.ProductInfo

class ProductsDB private constructor(private val prefs: SharedPreferences) {

    var productIds: List<String>
        get() = prefs.getString(K_PRODUCT_IDS, "")!!.split(',').filter { it.isNotEmpty() }
        set(value) = prefs.edit().putString(K_PRODUCT_IDS, value.joinToString(",")).apply()

    fun put(info: ProductInfo) =
        prefs.edit().putString(K_PRODUCT + info.productId, "${info.hasTrial}|${info.price}").apply()

    fun get(productId: String): ProductInfo? =
        prefs.getString(K_PRODUCT + productId, null)?.split('|', limit = 2)?.let {
            ProductInfo(productId, it[1], it[0].toBoolean())
        }

    companion object {
        private const val K_PRODUCT_IDS = "product_ids"
        private const val K_PRODUCT = "product:"

        @JvmStatic
        fun create(context: Context, dbName: String) =
            ProductsDB(context.getSharedPreferences(dbName, Context.MODE_PRIVATE))
    }
}
