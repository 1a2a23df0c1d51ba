/*
 * Receives the home menu cards; HomeMenuActivity puts them in its grid.
 */
package com.brivinia.tsoftpay.view

import com.brivinia.tsoftpay.message.CardItem

interface HomeMenuView : BaseView {

    fun showMenu(items: List<CardItem>)
}
