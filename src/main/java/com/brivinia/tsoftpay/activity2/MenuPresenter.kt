/*
 * Builds the home menu in a fixed order and hands it to the view: payment first, customers only
 * when UserPreferences says the user is not a customer, then installments and transactions. A
 * customer user therefore sees three items, and anyone else sees four.
 */
package com.brivinia.tsoftpay.activity2

import android.content.Context
import com.brivinia.tsoftpay.UserPreferences
import com.brivinia.tsoftpay.message.CardItem
import com.brivinia.tsoftpay.view.BaseView
import com.brivinia.tsoftpay.view.HomeMenuView

class MenuPresenter(private val view: HomeMenuView) :ExtrasReader() {

    override fun getBaseView(): BaseView {
        return view
    }

    init {
        // the view has to be an Android Context
        view as Context
    }
    private val menuItems=ArrayList<CardItem>()

    fun loadMenu(){
        menuItems.add(CardItem(CardItem.MenuItemType.getPayment))

        if (!UserPreferences.INSTANCE.isCustomer){
            menuItems.add(CardItem(CardItem.MenuItemType.customers))
        }

        menuItems.add(CardItem(CardItem.MenuItemType.installments))

        menuItems.add(CardItem(CardItem.MenuItemType.transaction))

        view.showMenu(menuItems)
    }
}
