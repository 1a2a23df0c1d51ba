/*
 * Runs the card payment screen: it collects amount, card number, expiry, CVC and an optional
 * customer into a bound PaymentState, and asks the presenter for installment options once a
 * non-zero price and a six-digit bin are known. Card data can also come from a card scan result or
 * from an NFC read posted on the app's rx bus. The pay button hands the state to the presenter,
 * which answers through the PaymentView callbacks; each callback ends the progress and shows a
 * dialog, or opens a 3D Secure fragment. When that fragment reports completion, the transaction is
 * looked up over the API and its outcome shown. Customer and installment choices arrive as
 * EventBus events, delivered only between onStart and onStop.
 */
package com.brivinia.tsoftpay.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivinia.tsoftpay.AppState
import com.brivinia.tsoftpay.Defaults
import com.brivinia.tsoftpay.R
import com.brivinia.tsoftpay.TSoftApplication
import com.brivinia.tsoftpay.adapter.InstallmentAdapter
import com.brivinia.tsoftpay.api.ApiClient
import com.brivinia.tsoftpay.apdu.HexUtil
import com.brivinia.tsoftpay.apdu.Placeholder
import com.brivinia.tsoftpay.databinding.CardPaymentFormBinding
import com.brivinia.tsoftpay.databinding.FragmentCardBinding
import com.brivinia.tsoftpay.event.CustomerSelected
import com.brivinia.tsoftpay.event.InstallmentSelected
import com.brivinia.tsoftpay.addcustomer.CustomersFragment
import com.brivinia.tsoftpay.addcustomer.ThreeDSecureFragment
import com.brivinia.tsoftpay.utils2.DebugLog
import com.brivinia.tsoftpay.helper.watcher.CardNumberWatcher
import com.brivinia.tsoftpay.helper.watcher.ExpiryDateWatcher
import com.brivinia.tsoftpay.message.Customer
import com.brivinia.tsoftpay.message.Installment
import com.brivinia.tsoftpay.message.MessageType
import com.brivinia.tsoftpay.observable.PaymentState
import com.brivinia.tsoftpay.request.CardPaymentRequest
import com.brivinia.tsoftpay.request.InstallmentListRequest
import com.brivinia.tsoftpay.api.response.BankResponseItem
import com.brivinia.tsoftpay.api.response.PosTransactionResponseItem
import com.brivinia.tsoftpay.api.response.TransactionCheckoutResponseItem
import com.brivinia.tsoftpay.activity2.GetPaymentPresenter
import com.brivinia.tsoftpay.utils.DeviceInfo
import com.brivinia.tsoftpay.view.PaymentView
import com.brivinia.tsoftpay.view.ThreeDSecureView
import io.card.payment.CreditCard
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.alert
import org.jetbrains.anko.toast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPaymentActivity : BaseActivity(), PaymentView, ThreeDSecureView {

    companion object {
        /**
         * Request code passed in startIntent and matched in onActivityResult, so only results of
         * that launch are read as card scans.
         */
        private var requestCodeScan: Int = 100
    }

    private lateinit var binding: FragmentCardBinding

    /**
     * Stays null until the first installment response builds it in setupInstallments;
     * refreshInstallments runs only when the list is already filled, so by then the adapter
     * exists.
     */
    private var installmentAdapter: InstallmentAdapter? = null

    @Transient
    private var amount = 0.0

    private val disposables: CompositeDisposable = CompositeDisposable()
    private var cardData = CardPaymentRequest()
    private val installmentRequest = InstallmentListRequest()
    private val installmentList = ArrayList<Installment>()
    /**
     * Built from the card request, an empty customer, the installment request and the installment
     * list, and bound to the layout in onCreate.
     */
    private var paymentState: PaymentState? = PaymentState(cardData, Customer(), installmentRequest, installmentList)
    private val presenter = GetPaymentPresenter(this)
    /**
     * Gate allowing one installment request at a time: cleared when a request is sent, set again
     * by onInstallmentsReceived and onInstallmentRequestFailed.
     */
    private var installmentRequestPending: Boolean = true
    private val tag = "GetPaymentActivity"
    private val title: String = "\u00d6deme Al"

    @Transient
    private var previousBin = ""

    override fun getSnackbarAnchor(): View {
        return binding.root
    }

    override fun getItemName(): String { return title }

    /**
     * With a non-blank customer id the profile card is shown and the customer is fetched;
     * onCustomerDataReady or customerDataFailure later ends the progress. A null or blank id hides
     * the card.
     */
    fun showCustomerCard() {
        if (!paymentState?.card?.customerId.isNullOrBlank()) {
            binding.paymentCard.visibility = View.VISIBLE
            presenter.getCustomer(paymentState!!.card.customerId)
            showProgress()
        } else
            binding.paymentCard.visibility = View.GONE
    }

    /**
     * Flips the card back to its front and clears only the card fields; price, installments and
     * the chosen customer are kept.
     */
    override fun resetForm() {
        if (binding.flipView.isFlipped) binding.flipView.flip()
        cardData.cardNumber = ""
        cardData.cardHolder = ""
        cardData.expiryDate = ""
        cardData.cvc = ""
        binding.amountEdit.requestFocus()
    }

    /**
     * Posted from the customer search; onBackPressed first pops that search fragment and restores
     * the pay button, then the chosen id is loaded.
     */
    @Subscribe
    fun onCustomerSelected(selectCustomer: CustomerSelected) {
        onBackPressed()
        paymentState?.card?.customerId = selectCustomer.customer.customerId
        showCustomerCard()
    }

    /**
     * Popping the 3D Secure fragment comes first, so the result dialog appears over the form.
     */
    override fun onThreeDSecureComplete(transactionNo: String) {
        DebugLog.log(tag, "showTransactionMessageAfter3d : $transactionNo")
        onBackPressed()
        requestTransactionInfo(transactionNo)
    }

    /**
     * Asks the API for the transaction's checkout result with the stored token params. An empty or
     * missing successCheckout, a null body included, is treated as not successful.
     */
    private fun requestTransactionInfo(transactionNo: String) {
        val params = AppState.INSTANCE.tokenParams
        ApiClient.INSTANCE.service.getTransaction(params, transactionNo)
                .enqueue(object : Callback<TransactionCheckoutResponseItem> {
                    override fun onResponse(call: Call<TransactionCheckoutResponseItem>?,
                                            response: Response<TransactionCheckoutResponseItem>?) {
                        dismissProgress()
                        // A null response or body also lands here, giving the generic
                        // unclear-result message.
                        if (response?.body()?.data?.successCheckout.isNullOrEmpty()) {
                            DebugLog.log(tag, "transatcionInformationByNo : " + transactionNo + "  failed. Message : "
                                    + response?.body()?.data?.transactionMessage)
                            val message = response?.body()?.data?.transactionMessage
                                    ?: getString(R.string.payment_not_clear_success_or_not)
                            (alert(Html.fromHtml(message).toString()) {
                                title = getString(R.string.information)
                                positiveButton(R.string.ok) { }
                            }.show() as AlertDialog).setCancelable(false)
                        } else {
                            DebugLog.log(tag, "transatcionInformationByNo : " + transactionNo + "  success. Message : "
                                    + response?.body()?.data?.successCheckout)
                            val message = response?.body()?.data?.successCheckout ?: response?.body()?.data?.transactionMessage
                            (alert(Html.fromHtml(message
                                    ?: getString(R.string.payment_not_clear_success_or_not)).toString()) {
                                title = getString(R.string.information)
                                // Only the success dialog goes back on OK; with no fragment left
                                // on the stack that leaves the screen through the normal back
                                // path.
                                positiveButton(R.string.ok) { onBackPressed() }
                            }.show() as AlertDialog).setCancelable(false)
                        }
                    }

                    override fun onFailure(call: Call<TransactionCheckoutResponseItem>?, t: Throwable?) {
                        DebugLog.log(tag, "transatcionInformationByNo : " + transactionNo + "  failed.    -> " + t?.message)
                        dismissProgress()
                        // onPaymentFailure dismisses progress again and shows its fixed failure
                        // text.
                        onPaymentFailure(getString(R.string.an_unexpected_error_has_occurred))
                    }
                })
    }

    /**
     * Posted by the installment list and also called directly by refreshInstallments. A missing id
     * becomes 0 and a missing baseSecure3D becomes 1.
     */
    @Subscribe
    fun installmentSelected(selectedInstallmentItem: InstallmentSelected) {
        paymentState?.card?.installmentId = selectedInstallmentItem.installmentItem.id ?: 0
        paymentState?.card?.baseSecure3d = selectedInstallmentItem.installmentItem.posOptions?.baseSecure3D ?: 1
        // A baseSecure3d of 2 leaves 3D Secure to the user: it follows the 3-D box, 1 when ticked and
        // 0 when not. Any other value is copied, and a missing value counts as 1.
        paymentState?.card?.secure3d = if (paymentState?.card?.baseSecure3d == 2) (if (binding.rememberCheckBox.isChecked) 1 else 0)
                else paymentState?.card?.baseSecure3d ?: 1
    }

    /**
     * When the presenter reports bad intent data, the screen falls back to Defaults.customerId and
     * loads that customer.
     */
    override fun showMessage(message: String) {
        paymentState?.card?.customerId = Defaults.customerId
        showCustomerCard()
        DebugLog.log(tag, "intent data error : $message")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeScan) {
            val result: String
            // The card.io result arrives under the "io.card.payment.scanResult" extra; no extra
            // means the scan was canceled.
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                val scanResult = data.getParcelableExtra<CreditCard>("io.card.payment.scanResult")!!
                result = "CardItem Number: " + scanResult.redactedCardNumber + "\n"
                // Both the redacted and the full number are stored; holder name, expiry and CVC
                // are only overwritten when the scan provides them.
                cardData.redactedCardNumber = scanResult.redactedCardNumber

                cardData.cardNumber = scanResult.cardNumber

                if (scanResult.cardholderName != null)
                    cardData.cardHolder = scanResult.cardholderName

                if (scanResult.isExpiryValid)
                    // The month is zero-padded and the year keeps its last two digits, e.g.
                    // month 5 and year 2027 give "05/27", the MM/YY the expiry watcher reads.
                    cardData.expiryDate = String.format("%02d", scanResult.expiryMonth) + "/" + scanResult.expiryYear.toString().substring(2)

                if (scanResult.cvv != null)
                    cardData.cvc = scanResult.cvv

                // The installment check uses the price and bin already held in the state;
                // flipCard(false) shows the front without moving focus.
                checkInstallmentRequest()
                flipCard(false)

            } else {
                result = "Scan was canceled."
            }

            DebugLog.log(tag, "onActivityResult: $result")
        }
    }

    /**
     * Keeps the existing first row (the single-payment entry built in setupInstallments) and
     * relabels it for the new bank rather than building a new one. It is re-selected through
     * installmentSelected so installmentId and the 3D Secure flags follow the new bank, then the
     * bank's installments are appended and the adapter redrawn. The list must be non-empty, which
     * onInstallmentsReceived ensures.
     */
    private fun refreshInstallments(bankInfo: BankResponseItem.BankInfo) {
        val firstInstallment = installmentList[0]
        installmentList.clear()
        firstInstallment.setSelected(true)
        firstInstallment.setTotalAmount(bankInfo.singleAmount)
        // The new bank's single payment is the choice now, with its POS options and 3-D rule.
        firstInstallment.setPosOptions(bankInfo.singlePosOptions)
        installmentSelected(InstallmentSelected(firstInstallment))
        installmentList.add(firstInstallment)
        installmentList.addAll(bankInfo.installments!!)
        installmentAdapter!!.notifyDataSetChanged()
    }

    /**
     * The customer search and 3D Secure screens are back-stack fragments; popping one hides the
     * keyboard and brings back the pay button those screens hid. Only with an empty stack does
     * back leave the activity.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            DeviceInfo.hideKeyboard(binding.root.findFocus())
            binding.addButton.visibility = View.VISIBLE
        } else
            super.onBackPressed()
    }

    /**
     * The binding must exist before the state is bound and listeners are attached, since every
     * later step reads its views. The NFC subscription is kept in disposables so onDestroy can end
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.a_get_payment)
        presenter.attachView(this)

        binding.setPaymentState(paymentState)
        binding.setCardSettings(presenter)
        initDrawer()
        createToolbarWithDefaults(this, binding.toolbar, getString(R.string.screen_label_get_payment), false, null, 8, null)
        setupInputListeners()
        setupClickListeners()
        disposables.add(subscribeNfcCard())
    }

    /**
     * The posted Placeholder value is not read; it only signals that a new card record is in
     * AppState. The PAN bytes become a hex string, and the expiry hex is read as yyMMdd and
     * written as MM/yy, e.g. "271231" gives "12/27". Results are delivered on the main thread, so
     * the views can be set directly, and setText runs the field watchers as typing would.
     */
    private fun subscribeNfcCard(): Disposable {
        return TSoftApplication.rxBus
                .observe(Placeholder::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Placeholder?> {
                    @Throws(ParseException::class)
                    override fun accept(result: Placeholder?) {
                        // fill the card fields from the card read over NFC
                        val card = AppState.INSTANCE.cardRecord
                        if (card != null) {
                            val pan = HexUtil.bytesToHex(card.applicationPan) ?: ""
                            var format = ""
                            try {
                                val d = SimpleDateFormat("yyMMdd", Locale.getDefault()).parse(HexUtil.bytesToHex(card.expiry))
                                format = SimpleDateFormat("MM/yy", Locale.getDefault()).format(d)
                            } catch (e: Exception) {
                                // a missing or unreadable expiry leaves the expiry field empty
                            }
                            binding.cardNumberEdit.setText(pan)
                            binding.expiryEdit.setText(format)
                        }
                    }
                })
    }

    /**
     * Clearing the disposables stops NFC events from reaching the binding after the activity is
     * gone.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The reset menu item runs the same resetForm the presenter can call.
            R.id.reset -> {
                resetForm()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The pay button sends only when the card reports ok, keeping the progress up until one of the
     * payment callbacks dismisses it; otherwise it shows a hint toast.
     */
    private fun setupClickListeners() {
        // getPayment
        binding.addButton.setOnClickListener {
            if (paymentState?.card?.ok == true) {
                presenter.sendPayment(paymentState!!)
                showProgress()
            } else {
                toast(getString(R.string.button_will_be_active))
            }
        }

        // search Customer
        (binding as CardPaymentFormBinding).addPersonButton.setOnClickListener { v: View? ->
            DeviceInfo.addFragment(
                    supportFragmentManager, CustomersFragment.newInstance(), "searchCustomerFragment")
            // Hidden while the search fragment is open; onBackPressed shows it again.
            binding.addButton.setVisibility(View.GONE)
        }

        // check secure3D
        binding.rememberCheckBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                val secure3dAvailable = binding.rememberCheckBox
                // The box only counts while visible, so a hidden box never changes secure3d; its
                // state is also read when an installment is selected.
                if (secure3dAvailable.visibility == View.VISIBLE) {
                    paymentState?.card?.secure3d = if (isChecked) 1 else 0
                    DebugLog.log(tag, "Secure3d enabled : $isChecked")
                }
            }
        })

        // nfc
        binding.nfcText.setOnClickListener { v: View? -> NfcPaymentActivity.start(this) }
    }

    /**
     * Wires the field watchers that keep the state in sync with typing, move focus to the next
     * open field and trigger installment requests.
     */
    private fun setupInputListeners() {
        // number field
        binding.cardNumberEdit.addTextChangedListener(object : CardNumberWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Length 7 is the moment the sixth digit is typed and 19 is a full 16-digit number
                // with three spaces. Only these two lengths update the bin.
                if (s.length == 7 || s.length == 19) {
                    // request installments when the bin changes
                    val sr = s.toString()
                    // The first seven characters hold six digits plus the space after the fourth,
                    // e.g. "4111 1111 1111 1111" gives "4111 11" and the bin "411111".
                    val tr = sr.substring(0, 7)

                    paymentState!!.installment.bin = tr.replace(" ", "")
                    // previousBin is updated even when checkInstallmentRequest does nothing for
                    // lack of a price; the later amount change then sends the request.
                    if (previousBin != paymentState!!.installment.bin) {
                        previousBin = paymentState!!.installment.bin
                        checkInstallmentRequest()
                    }
                    if (s.length == 19) updateFieldFocus(FieldId.cardId, false)
                }
                // Any length but 19 reopens the field, so deleting a digit from a full number
                // keeps focus from skipping past it.
                if (s.length != 19) updateFieldFocus(FieldId.cardId, true)
            }
        })

        binding.expiryEdit.addTextChangedListener(object : ExpiryDateWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                if (s.length > 0)
                    // isFocusExpiry is true while the field holds text and false when empty.
                    if (!paymentState!!.isFocusExpiry)
                        paymentState!!.isFocusExpiry = true
                if (s.length == 0)
                    paymentState!!.isFocusExpiry = false

                // month and year are set by the ExpiryDateWatcher base class from the text.
                paymentState!!.card.expireMonth = month
                paymentState!!.card.expireYear = year
                // Complete only when both parts have two characters and the text is five long, as
                // in "05/27".
                if (month.length == 2 && year.length == 2 && s.toString().length == 5) {
                    updateFieldFocus(FieldId.expiryId, false)
                } else {
                    updateFieldFocus(FieldId.expiryId, true)
                }
            }
        })

        binding.cvvEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Exactly three characters marks the CVC done; every other length keeps it open.
                if (s.toString().length == 3)
                    updateFieldFocus(FieldId.cvvId, false)
                else
                    updateFieldFocus(FieldId.cvvId, true)
            }
        })

        // amount field
        binding.amountEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // On focus gain only the current price is saved.
                amount = paymentState!!.card.price
            } else {
                // On focus loss a non-zero price that differs from the saved one is copied to the
                // installment request, e.g. 100.0 to 150.0 asks again; an unchanged or zero price
                // sends nothing.
                if (paymentState!!.card.price != 0.0) {
                    if (amount != paymentState!!.card.price) {
                        paymentState!!.installment.price = paymentState!!.card.price
                        checkInstallmentRequest()
                    }
                }
            }
        }
    }

    /**
     * Sends only when the price is non-zero, the bin has six characters and no request is pending,
     * e.g. price 0.0 or bin "41111" skips it. The gate closes until a response or failure callback
     * opens it.
     */
    private fun checkInstallmentRequest() {
        if (paymentState!!.installment.price != 0.0) {
            if (paymentState!!.installment.bin.length == 6 && installmentRequestPending) {
                presenter.getInstallments(paymentState!!.installment)
                installmentRequestPending = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration between onStart and onStop means customer and installment events are
        // received only while the screen is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    // moves the focus to the first field that still needs input
    private fun updateFieldFocus(id: Int, shouldFocus: Boolean) {
        // States are created on first use in FieldId order, so each list index equals its field id
        // and fieldFocusStates[id] finds the right entry.
        if (fieldFocusStates.isEmpty()) {
            fieldFocusStates.add(FieldId.cardId, fieldFocusState(FieldId.cardId, true))
            fieldFocusStates.add(FieldId.expiryId, fieldFocusState(FieldId.expiryId, true))
            fieldFocusStates.add(FieldId.cvvId, fieldFocusState(FieldId.cvvId, true))
            fieldFocusStates.add(FieldId.holderNameId, fieldFocusState(FieldId.holderNameId, true))
        }
        fieldFocusStates[id].shouldFocus = shouldFocus
        // Only marking a field done moves focus, to the first field still open in card, expiry,
        // CVC, holder order; e.g. card and expiry done, CVC open, gives focus to the CVC. Holder
        // name is never marked done here, so first always finds a state.
        if (!shouldFocus) {
            val firstFocusableState = fieldFocusStates.first { it.shouldFocus }
            if (firstFocusableState.id == FieldId.cvvId) {
                binding.cvvEdit.requestFocus()
            } else if (firstFocusableState.id == FieldId.cardId) {
                binding.cardNumberEdit.requestFocus()
            } else if (firstFocusableState.id == FieldId.expiryId) {
                binding.expiryEdit.requestFocus()
            } else if (firstFocusableState.id == FieldId.holderNameId) {
                binding.holderNameEdit.requestFocus()
            }
        }
    }

    /**
     * The ids are list indexes into fieldFocusStates and must match the order the states are added
     * in updateFieldFocus.
     */
    private object FieldId {
        val cardId = 0
        var expiryId = 1
        var cvvId = 2
        var holderNameId = 3
    }

    /**
     * Whether one form field, by FieldId, still needs input.
     */
    private data class fieldFocusState(var id: Int, var shouldFocus: Boolean)

    private var fieldFocusStates = ArrayList<fieldFocusState>()

    /**
     * Runs on the first installment response only: row 0 is the single payment at the bank's
     * single amount, selected by default, followed by the bank's installments. The adapter and
     * layout manager are created here once; later responses go through refreshInstallments.
     */
    private fun setupInstallments(bankInfo: BankResponseItem.BankInfo) {
        // add single installment
        val singleInstallment = Installment()
        singleInstallment.setDescription(getString(R.string.single_payment))
        singleInstallment.setTotalAmount(bankInfo.singleAmount)
        singleInstallment.setSelected(true)
        singleInstallment.setPosOptions(bankInfo.singlePosOptions)
        /**
         * The single-payment option is selected by default, so its POS options set the 3D Secure
         * state by the same rule as installmentSelected: with a baseSecure3d of 2 it follows the 3-D box.
         */
        paymentState?.card?.baseSecure3d = singleInstallment.posOptions?.baseSecure3D ?: 1
        paymentState?.card?.secure3d = if (paymentState?.card?.baseSecure3d == 2) (if (binding.rememberCheckBox.isChecked) 1 else 0)
                else paymentState?.card?.baseSecure3d ?: 1
        installmentList.add(singleInstallment)
        // add installment
        installmentList.addAll(bankInfo.installments!!)

        // update installment list
        installmentAdapter = InstallmentAdapter(paymentState!!.installmentList!!)
        binding.listView.setHasFixedSize(true)
        binding.listView.adapter = installmentAdapter
        binding.listView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Ends the progress started for the customer fetch and reports the error in a snackbar.
     */
    override fun customerDataFailure(message: String) {
        DebugLog.log(tag, "CustomerDataFailure : $message")
        dismissProgress()
        showSnackbar(message, MessageType.failure)
    }

    /**
     * The dialog text prefers successCheckout's message, then transactionMessage, then an empty
     * string; it cannot be dismissed without OK, and OK goes back.
     */
    override fun onPaymentSuccess(item: PosTransactionResponseItem.TransactionStatusData) {
        dismissProgress()
        DebugLog.log(tag, "paymentSuccess transaction No: " + item.transactionNo)
        DebugLog.log(tag, item.successCheckout?.message ?: item.transactionMessage
                ?: "successCheckout ve transactionMessage d\u00f6nm\u00fcyor")

        val successCheckout = item.successCheckout
        (alert(Html.fromHtml(successCheckout?.message ?: item.transactionMessage ?: "").toString()) {
            title = getString(R.string.payment_successful)
            positiveButton(R.string.ok) { onBackPressed() }
        }.show() as AlertDialog).setCancelable(false)
    }

    /**
     * The given message is only logged; the dialog always shows the fixed unexpected-error text.
     */
    override fun onPaymentFailure(message: String) {
        dismissProgress()
        DebugLog.log(tag, "paymentFailure : $message")
        alert(getString(R.string.payment_unexpected_error)) {
            title = getString(R.string.payment_failed)
            positiveButton(R.string.ok) { }
        }.show()
    }

    /**
     * Flips only when the back side is showing, so focus moves only in that case.
     */
    override fun flipCard(focusCardNumber: Boolean) {
        if (binding.flipView.isBackSide) {
            binding.flipView.flip()
            if (focusCardNumber) binding.cardNumberEdit.requestFocus()
        }
    }

    /**
     * Unlike the success path, transactionMessage is preferred here over successCheckout's
     * message, with a campaign hint as last fallback.
     */
    override fun onPaymentNeedSelectCampaign(item: PosTransactionResponseItem.TransactionStatusData) {
        dismissProgress()
        DebugLog.log(tag, "paymentNeedSelectCampaign")
        DebugLog.log(tag, item.successCheckout?.message
                ?: item.transactionMessage
                ?: "successCheckout ve transactionMessage d\u00f6nm\u00fcyor")

        val str = item.transactionMessage ?: item.successCheckout?.message ?: getString(R.string.payment_campaign_must_be_selected)
        alert(str) {
            title = getString(R.string.payment_uncertain)
            positiveButton(R.string.ok) { }
        }.show()
    }

    /**
     * Same message order as the campaign case, with the unclear-result text as fallback.
     */
    override fun onPaymentUnknownCheckoutSuccess(item: PosTransactionResponseItem.TransactionStatusData) {
        dismissProgress()
        DebugLog.log(tag, "paymentUnKownCheckOutSuccess transaction No: " + item.transactionNo)
        DebugLog.log(tag, item.successCheckout?.message
                ?: item.transactionMessage
                ?: "successCheckout ve transactionMessage d\u00f6nm\u00fcyor")
        val str = item.transactionMessage ?: item.successCheckout?.message ?: getString(R.string.payment_not_clear_success_or_not)
        alert(str) {
            title = getString(R.string.payment_uncertain)
            positiveButton(R.string.ok) { }
        }.show()
    }

    /**
     * Same message handling as the unknown checkout case, but titled as a failed payment.
     */
    override fun onPaymentUnknownTransactionCode(item: PosTransactionResponseItem.TransactionStatusData) {
        dismissProgress()
        DebugLog.log(tag, "paymentUnkownTransactionCode transaction No : " + item.transactionNo)
        DebugLog.log(tag, item.successCheckout?.message
                ?: item.transactionMessage
                ?: "successCheckout ve transactionMessage d\u00f6nm\u00fcyor")
        val str = item.transactionMessage ?: item.successCheckout?.message ?: getString(R.string.payment_not_clear_success_or_not)
        alert(str) {
            title = getString(R.string.payment_failed)
            positiveButton(R.string.ok) { }
        }.show()
    }

    override fun onInstallmentRequestFailed(message: String) {
        installmentRequestPending = true
        showSnackbar(message, MessageType.failure)
    }

    /**
     * Only transactionMessage is shown, rendered from HTML, falling back to the failed-payment
     * text.
     */
    override fun onPaymentUnsuccess(item: PosTransactionResponseItem.TransactionStatusData) {
        dismissProgress()
        DebugLog.log(tag, "paymentUnSuccess : Transaction No" + item.transactionNo)
        DebugLog.log(tag, item.successCheckout?.message
                ?: item.transactionMessage
                ?: "successCheckout ve transactionMessage d\u00f6nm\u00fcyor")

        alert(Html.fromHtml(item.transactionMessage ?: getString(R.string.payment_failed)).toString()) {
            title = getString(R.string.payment_failed)
            positiveButton(R.string.ok) { }
        }.show()
    }

    /**
     * Passes the form URL, transaction number, ACS form and hidden fields to the 3D Secure
     * fragment as arguments and hides the pay button. onThreeDSecureComplete later pops the
     * fragment, which brings the button back, and looks up the result.
     */
    override fun onPaymentNeed3d(item: PosTransactionResponseItem.TransactionStatusData) {
        dismissProgress()
        DebugLog.log(tag, "paymentNeed3d transaction No : " + item.transactionNo)
        DebugLog.log(tag, item.successCheckout?.message
                ?: item.transactionMessage
                ?: "successCheckout ve transactionMessage d\u00f6nm\u00fcyor")

        val fragment = ThreeDSecureFragment.create(this)

        val bundle = Bundle()
        bundle.putString("url", item.data?.formUrl)
        bundle.putString("transaction_no", item.transactionNo)
        bundle.putString("acs_form", item.data?.acsForm)
        bundle.putString("hiddenFields", item.data?.hiddenFields)
        fragment.arguments = bundle

        DeviceInfo.addFragment(
                supportFragmentManager, fragment, "threeDSecureFragment")
        binding.addButton.visibility = View.GONE
    }

    /**
     * Results of any intent started here return to onActivityResult under requestCodeScan and are
     * read as card scans.
     */
    override fun startIntent(intent: Intent) {
        startActivityForResult(intent, requestCodeScan)
    }

    /**
     * Reopens the request gate first; an empty list means the first response and builds the rows,
     * otherwise the existing rows are replaced.
     */
    override fun onInstallmentsReceived(items: BankResponseItem.BankInfo) {
        installmentRequestPending = true
        if (installmentList.isEmpty())
            setupInstallments(items)
        else refreshInstallments(items)
        showSnackbar(getString(R.string.installment_options_installed), MessageType.success)
    }

    override fun onBundleReady(bundle: Bundle) {
        // A missing key gives an empty id, which hides the profile card in showCustomerCard.
        paymentState?.card?.customerId = if (bundle.containsKey("customer_id")) bundle.getString("customer_id", "") else ""
        showCustomerCard()
        // Progress only while showCustomerCard fetches a customer; with no id nothing would end it.
        if (!paymentState?.card?.customerId.isNullOrBlank()) showProgress()
    }

    /**
     * Ends the progress from showCustomerCard and stores the customer in the bound state.
     */
    override fun onCustomerDataReady(customerData: Customer) {
        DebugLog.log(tag, "CustomerDataReady customerName : " + customerData.name + " , customerEmail : " + customerData.email)
        dismissProgress()
        paymentState?.customer = customerData
    }
}
