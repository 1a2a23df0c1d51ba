/*
 * Shows installment options for an amount and lets the user switch between normal and business
 * cards. Each button click restyles the two buttons, shows progress, stores the card type in the
 * bound state object and asks the presenter to load installments with a "0" or "1" flag. The
 * presenter answers through the InstallmentsView callbacks: showItems fills the expandable list
 * and showError shows a failure snackbar, and both dismiss the progress. onCreate assigns the
 * binding first, because every other setup step reads it.
 */
package com.brivinia.tsoftpay.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.brivinia.tsoftpay.R
import com.brivinia.tsoftpay.adapter.InstallmentListAdapter
import com.brivinia.tsoftpay.activity2.InstallmentsPresenter
import com.brivinia.tsoftpay.api.response.InstallmentCardsResponseItem
import com.brivinia.tsoftpay.databinding.FragmentAmountBinding
import com.brivinia.tsoftpay.message.MessageType
import com.brivinia.tsoftpay.observable.InstallmentAmountState
import com.brivinia.tsoftpay.utils.DeviceInfo
import com.brivinia.tsoftpay.view.InstallmentsView

class InstallmentsActivity : BaseActivity(), InstallmentsView {

	override fun getItemName(): String = "Taksitler"

	/**
	 * Assigned in onCreate; reading it before then throws.
	 */
	lateinit private var binding: FragmentAmountBinding
	/**
	 * Only set once showItems runs, and replaced by a new adapter on every response.
	 */
	lateinit private var adapter: InstallmentListAdapter

	/**
	 * Shared with the layout through setAmount; the click handlers read the amount from it and
	 * write the business flag into it.
	 */
	private var model = InstallmentAmountState()

    private val presenter = InstallmentsPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.a_installments)
        binding.collapsingToolbar.run {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        }
        binding.setAmount(model)
        initDrawer()
        createToolbarWithDefaults(this, binding.toolbar, null, false, null, 10, null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupListMargin()
        setupClickListeners()
    }

    override fun getSnackbarAnchor() = binding.root

    override fun showError(message: String) {
        dismissProgress()
        showSnackbar(message, MessageType.failure)
    }

    override fun showItems(items: List<InstallmentCardsResponseItem.CardInfo>) {
        dismissProgress()
        // A new adapter is built for each result, so the old list is dropped rather than merged.
        adapter = InstallmentListAdapter(items, this)
        binding.expandableListView.setAdapter(adapter)
    }

    private fun setupListMargin() {
    	if (DeviceInfo.isTablet()) {
    		binding.expandableListView.isNestedScrollingEnabled = true
    	} else {
	        // Without nested scrolling, keep the list clear of the bottom bar by an action bar's height
	        val typedValue = TypedValue()
			// Fallback in raw pixels, used only when the theme does not resolve actionBarSize.
			var actionbarHeight = 54
			val lp = binding.expandableListView.layoutParams as CoordinatorLayout.LayoutParams

	        if (theme.resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
	            // Converts the theme dimension to pixels; for example, 56dp at density 2.0 gives
	            // 112 px.
	            actionbarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
	        }
			lp.bottomMargin = actionbarHeight
			// Assigning the params back makes the view take up the new margin.
			binding.expandableListView.layoutParams = lp
    	}
    }

    private fun setupClickListeners() {
		binding.creditCardNormal.setOnClickListener {
			// Disabling the selected button stops repeated loads for the same card type, and the
			// other button is enabled again.
			binding.creditCardNormal.isClickable = false
			binding.creditCardBusiness.isClickable = true
			showProgress()
			updateCardButtons(false)
			model.setBusiness(false)
			// Flag "0" requests normal-card installments and "1" requests business-card
			// installments.
			presenter.loadInstallments(model.getAmount(), "0")
		}
		binding.creditCardBusiness.setOnClickListener {
			binding.creditCardNormal.isClickable = true
			binding.creditCardBusiness.isClickable = false
			showProgress()
			updateCardButtons(true)
			model.setBusiness(true)
			presenter.loadInstallments(model.getAmount(), "1")
		}
    }

	/**
	 * Gives the selected button the accent colour and white text, and the other button black text.
	 * Tablets restyle through tint lists, and phones through backgrounds.
	 */
	private fun updateCardButtons(business: Boolean) {
		// Ends editing of the amount and hides the keyboard before the request is sent.
		binding.amountInput.clearFocus()
		DeviceInfo.hideKeyboard(binding.amountInput)
		if (business) {
			if (DeviceInfo.isTablet()) {
				// Copies the business button's current tint to the normal button before the
				// business button is set to the accent colour.
				binding.creditCardNormal.backgroundTintList = binding.creditCardBusiness.backgroundTintList
				binding.creditCardBusiness.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.accent))
			} else {
				binding.creditCardNormal.setBackgroundResource(android.R.drawable.btn_default)
				binding.creditCardBusiness.setBackgroundColor(ContextCompat.getColor(this, R.color.accent))
			}
			binding.creditCardBusiness.setTextColor(Color.WHITE)
			binding.creditCardNormal.setTextColor(Color.BLACK)
		} else if (!business) {
			if (DeviceInfo.isTablet()) {
				binding.creditCardBusiness.backgroundTintList = binding.creditCardNormal.backgroundTintList
				binding.creditCardNormal.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.accent))
			} else {
				binding.creditCardNormal.setBackgroundColor(ContextCompat.getColor(this, R.color.accent))
				binding.creditCardBusiness.setBackgroundResource(android.R.drawable.btn_default)
			}
			binding.creditCardNormal.setTextColor(Color.WHITE)
			binding.creditCardBusiness.setTextColor(Color.BLACK)
		}
	}
}
