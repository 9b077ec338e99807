/*
 * Shows a full-screen bottom sheet whose WebView loads a billing URL taken from the fragment
 * arguments. A custom client watches each loaded resource: it reopens PDFs through the Google Docs
 * viewer, stops URLs in a fixed set, and reports the plan id to the view model when a URL contains
 * "Success=True". Links starting with "bank" open in an external app. Screen events from the view
 * model become a true or false result under KEY_ADD_SUCCESS for the previous fragment.
 */
package games.my.cloud.feature_tariff.buy

import app.support.WebViewBackKeyListener
import extensions.handleLoadError
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.webkit.WebViewClientCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import games.my.cloud.base.BaseStateFragment
import games.my.cloud.feature_tariff.R
import games.my.cloud.feature_tariff.databinding.FragmentTariffBuyBinding
import timber.log.Timber

@AndroidEntryPoint
class TariffBuyFragment :
	Hilt_TariffBuyFragment() {

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTariffBuyBinding =
		FragmentTariffBuyBinding::inflate
	override val isFullscreen = true
	override val viewModel: TariffBuyViewModel by viewModels()
	/**
	 * True only while a touch that began on the title is in progress; the sheet callback reads it
	 * to decide whether a drag may continue.
	 */
	private var isAllowedToDismiss = false

	/**
	 * False when there are no arguments or the flag is missing; when true, only the title text
	 * changes.
	 */
	private val isCardAddMode by lazy {
		arguments?.getBoolean("IS_CARD_ADD_MODE") ?: false
	}

	/**
	 * Set in onViewCreated, empty if the argument is missing, and read by the resource callback
	 * once a success URL appears.
	 */
	private lateinit var planId: String

	/**
	 * Checked by exact string equality, so a URL with any extra path or query passes.
	 */
	private val restrictList = hashSetOf(
		"https://support.vendor.example/",
		"https://documentation.vendor.example/f2p/instructions_service",
		"https://profile.vendor.example/",
		"https://store.vendor.example/",
		"https://market.vendor.example/",
		"https://trade.example/",
	)

	fun String.isAllowedLink(): Boolean {
		return !restrictList.contains(this)
	}

	/**
	 * The view model is told about the close before the base class finishes dismissing.
	 */
	override fun onDismiss(dialog: DialogInterface) {
		viewModel.onClose()
		super.onDismiss(dialog)
	}

	@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val billingUrl =
			requireArguments().getString("ARG_URL", "")
		planId = requireArguments().getString("ARG_PLAN_ID", "")
		if (isCardAddMode) {
			binding.title.text = getString(R.string.Account_PaymentDetails)
		}
		binding.webView.apply {
			if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
				WebView.setWebContentsDebuggingEnabled(true)
			}
			setOnKeyListener(WebViewBackKeyListener(this))
			settings.javaScriptEnabled = true
			settings.domStorageEnabled = true
			settings.loadWithOverviewMode = true
			settings.useWideViewPort = true
			// Form data, history and cookies are cleared before the billing page is requested.
			clearFormData()
			clearHistory()
			CookieManager.getInstance().removeAllCookies { }

			webViewClient = object : WebViewClientCompat() {
				override fun onLoadResource(view: WebView?, url: String?) {
					Timber.d("loading Resource [$url]")
					if (url.orEmpty()
							.endsWith(".pdf") && !url.orEmpty().contains("docs.google.com")
					) {
						val pdfUrl = "https://docs.google.com/viewer?url=$url"
						this@apply.loadUrl(pdfUrl)
					}
					if (!(url ?: "").isAllowedLink()) {
						view?.stopLoading()
					}
					// A plain substring match on any resource URL; a null URL becomes the text
					// "null" and never matches.
					if ("$url".contains("Success=True")) {
						viewModel.onSuccessPayment(planId)
						viewModel.eventOnSuccessBuyTariff()
					}
				}

				override fun shouldOverrideUrlLoading(
					view: WebView,
					request: WebResourceRequest
				): Boolean {
					val uri = request.url
					val url = uri.toString()
					// Returning true keeps the WebView from loading the link itself; if starting
					// the activity throws, a toast is shown instead.
					return if (url.startsWith("bank")) {
						val mIntent = Intent(Intent.ACTION_VIEW, uri)
						try {
							startActivity(mIntent)
						} catch (e: Exception) {
							Toast.makeText(
								activity, this@apply.context.getString(
									R.string.Stub_Error
								), Toast.LENGTH_SHORT
							).show()
						}
						true
					} else {
						Timber.d("Processing webView url click... ${request.url}")
						false
					}
				}
			}

			loadUrl(billingUrl)
		}

		// Only a drag started on the title may pull the sheet down.
		binding.title.setOnTouchListener { _, event ->
			when (event.action) {
				// Returning true on ACTION_DOWN lets the title receive the later UP or CANCEL that
				// clears the flag.
				MotionEvent.ACTION_DOWN -> {
					isAllowedToDismiss = true
					return@setOnTouchListener true
				}
				MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
					isAllowedToDismiss = false
				}
			}
			return@setOnTouchListener false
		}

		(binding.root.parent as? View)?.let {
			BottomSheetBehavior.from(it).apply {
				addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
					override fun onSlide(view: View, slideOffset: Float) {
					}

					override fun onStateChanged(view: View, newState: Int) {
						// A drag not begun on the title snaps the sheet back to expanded.
						if (newState == BottomSheetBehavior.STATE_DRAGGING && !isAllowedToDismiss) {
							this@apply.state = BottomSheetBehavior.STATE_EXPANDED
						}
					}
				})
			}
		}
	}

	/**
	 * Success sends true and goes back, Closed only sends false, and the result is null when
	 * navigation is absent.
	 */
	override fun handleEvents(screenEvent: TariffBuyEvent): Unit? {
		return when (screenEvent) {
			is TariffBuyEvent.Error -> {
				handleLoadError(screenEvent.throwable, viewModel)
				Unit
			}
			TariffBuyEvent.Success -> {
				navigation?.setResultToPrevFragment(KEY_ADD_SUCCESS, true)
				navigation?.back()
			}
			TariffBuyEvent.Closed -> {
				navigation?.setResultToPrevFragment(KEY_ADD_SUCCESS, false)
			}
		}
	}

	companion object {
		const val KEY_ADD_SUCCESS = "KEY_ADD_SUCCESS"
	}
}
