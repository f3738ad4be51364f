/*
 * Stand-in for the maker's premium library (com.sellevex.premium.SubscriptionInfo): a subscription
 * product and how many days before its expiry the user is reminded. See README "Stand-ins".
 */
package com.sellevex.premium

data class SubscriptionInfo(val productId: String, val expiresDays: Int)
