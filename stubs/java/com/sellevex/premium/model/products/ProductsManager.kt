/*
 * Stand-in for the maker's premium library (com.sellevex.premium.model.products.ProductsManager):
 * keeps the store's details (price, trial) of the app's subscription products in a local store.
 * See README "Stand-ins".
 */
package com.sellevex.premium.model.products

import com.sellevex.premium.model.products.db.ProductsDB
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumOptionBinding
import kotlinx.coroutines.delay

/** The store's details of one product. */
data class ProductInfo(val productId: String, val price: String, val hasTrial: Boolean)

class ProductsManager(
    private val productsDB: ProductsDB,
    private val subscriptionListener: SubscriptionListener,
    @Suppress("UNUSED_PARAMETER") detailedConstants: DetailedConstants,
    private val delayMillis: Long
) {
    /** The products to keep details of. */
    fun updateProductsList(productIds: List<String>) {
        productsDB.productIds = productIds
    }

    /** After delayMillis, asks the store for the listed products and keeps the details it gives. */
    suspend fun synchronize() {
        delay(delayMillis)
        val options = productsDB.productIds.map { PremiumOptionBinding(it) }
        subscriptionListener.loadProducts(options).toList().blockingGet().forEach { option ->
            option.detailedPrice.get()?.let {
                productsDB.put(ProductInfo(option.productId, it.googlePlayRegularPrice, option.haveTrial.get()))
            }
        }
    }

    /** The kept details of a product, or null when the store did not give any. */
    fun getProductInfo(productId: String): ProductInfo? = productsDB.get(productId)
}
