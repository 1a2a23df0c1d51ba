package com.brivinia.tsoftpay

/**
 * Values a screen falls back to when its launch extras are missing.
 */
object Defaults {

    /**
     * The signed-in customer's own id; empty for shop users, which means no customer.
     */
    val customerId: String
        get() = UserPreferences.INSTANCE.customerId
}
