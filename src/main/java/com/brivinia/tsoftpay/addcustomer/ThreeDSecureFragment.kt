/*
 * Runs a 3D Secure step in a WebView. It reads the target url, transaction number and hidden form
 * fields from the arguments, POSTs the fields to the url and watches each navigation for a close
 * marker. When a started or redirected URL carries the marker, the host ThreeDSecureView is told
 * once, with the transaction number. The flags progressNeeded and closeHandled, shared by the
 * WebViewClient callbacks, decide whether the progress bar is hidden when a page finishes.
 */
package com.brivinia.tsoftpay.addcustomer

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.brivinia.tsoftpay.R
import com.brivinia.tsoftpay.databinding.WebViewBinding
import com.brivinia.tsoftpay.utils2.DebugLog
import com.brivinia.tsoftpay.utils.UtilsKt
import com.brivinia.tsoftpay.view.ThreeDSecureView
import org.json.JSONObject
import java.net.URLEncoder

class ThreeDSecureFragment : Fragment() {

    private lateinit var binding: WebViewBinding
    private var url: String? = null
    private var hiddenFields: String? = null
    private var transactionNo: String? = null
    private val tag = "ThreeDSecureFragment"
    private var progressNeeded = true
    /**
     * Set when a redirect arrives while a page has started but not finished. The next
     * onPageFinished then skips hiding the progress bar and clears this flag.
     */
    private var closeHandled = false
    /**
     * Keeps onThreeDSecureComplete to one call, though onPageStarted and shouldOverrideUrlLoading
     * both test for the marker.
     */
    private var completionReported = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.f_3d_secure, container, false)

        url = requireArguments().getString("url")
        transactionNo = requireArguments().getString("transaction_no")
        val acsForm: String = requireArguments().getString("acs_form", "")
        hiddenFields = requireArguments().getString("hiddenFields", "")

        val parsedFields = UtilsKt.parseFormFields(hiddenFields ?: "")
        val formFieldObject = JSONObject()
        val formFields = HashMap<String, String>()

        // Built as key=value& pairs with only values encoded, e.g. fields a=1 and b=x y give
        // "a=1&b=x+y&", trailing & included.
        var postData = ""

        // Non-empty hidden form fields are posted URL-encoded to the 3D Secure page
        parsedFields.names.forEachIndexed { index, key ->
            val value = parsedFields.values.getOrNull(index) ?: ""
            // A name without a value at the same index gets "", so it goes into both maps but is
            // left out of postData.
            formFieldObject.put(key, value)
            formFields[key] = value
            if (value.isNotEmpty()) {
                postData += "$key=${URLEncoder.encode(value, "UTF-8")}&"
            }
        }

        DebugLog.log(tag, "url : $url transactionNo : $transactionNo")
        binding.webView.settings.javaScriptEnabled = true
        // A null url is passed as an empty string.
        binding.webView.postUrl(url ?: "", postData.toByteArray())
        binding.webView.webViewClient = ThreeDSecureWebViewClient()
        // Back moves through WebView history only while the progress bar is hidden, one page for
        // the key's down and up together. Otherwise it returns false so the host handles back.
        binding.webView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                if (binding.progressBar.visibility == View.GONE) {
                    if (event.action == KeyEvent.ACTION_UP) binding.webView.goBack()
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        return binding.root
    }

    private fun hideProgressDelayed() {
        // Handler() uses the calling thread's looper. The bar is hidden one second later, but only
        // if it is still visible then.
        Handler().postDelayed({
            if (binding.progressBar.visibility == View.VISIBLE) {
                binding.progressBar.visibility = View.GONE
            }
        }, 1000)
    }

    private fun showProgress() {
        if (binding.progressBar.visibility != View.VISIBLE) {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    private inner class ThreeDSecureWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            DebugLog.log(tag, "Page finished :$url")
            // A finish with no redirect pending re-arms progressNeeded and hides the bar. A finish
            // after a redirect mid-load only clears closeHandled and leaves the bar showing.
            if (closeHandled.not()) progressNeeded = true
            if (progressNeeded && closeHandled.not()) {
                hideProgressDelayed()
            } else {
                closeHandled = false
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            DebugLog.log(tag, "Page started :$url")
            // Marks a page as loading, so a redirect before onPageFinished sets closeHandled.
            progressNeeded = false
            showProgress()
            // The close marker in the URL ends the 3D Secure flow
            if (url?.startsWith("http") == true && url.contains("mobilekey=Android_TSoft_Close") && !completionReported) {
                completionReported = true
                // A null transaction number is sent as the text "null".
                mView.onThreeDSecureComplete(transactionNo ?: "null")
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            DebugLog.log(tag, "shouldOverrideUrlLoading : ${request?.url}")
            // A false progressNeeded here means the current page has started but not finished.
            if (progressNeeded.not()) {
                closeHandled = true
            }
            progressNeeded = false
            val url = request?.url.toString()
            if (url.startsWith("http") && url.contains("mobilekey=Android_TSoft_Close") && !completionReported) {
                completionReported = true
                mView.onThreeDSecureComplete(transactionNo ?: "null")
            }
            else {
                // Every other URL is loaded in this WebView. Returning true stops the WebView's
                // own load, so no URL loads twice. After the marker nothing is loaded, and the
                // current page stays.
                view?.loadUrl(request?.url.toString())
            }

            return true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment the system recreates reports to its new host, not to the one create was given.
        if (context is ThreeDSecureView) mView = context
    }

    companion object {
        /**
         * This is shared by all instances and set by create and on attach to a ThreeDSecureView
         * host.
         */
        private lateinit var mView: ThreeDSecureView

        fun create(mView: ThreeDSecureView): ThreeDSecureFragment {
            this.mView = mView
            return ThreeDSecureFragment()
        }
    }
}
