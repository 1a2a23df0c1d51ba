package com.brivinia.tsoftpay.view

interface ThreeDSecureView {

    /**
     * The 3-D Secure page reached its close URL for this transaction.
     */
    fun onThreeDSecureComplete(transactionNo: String)
}
