package com.vk.superapp.browser.ui.discount

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import banner.PersonalBannerData
import com.vk.core.extensions.setOnClickAction
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.view.ProgressButton
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.ui.banner.PersonalBannerView
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The personal-discount offer, opened by a tapped banner of the action menu: the [banner] (its
 * whole-banner tap off, as on a bottom sheet; its info link opens through [PersonalBannerClickListener]),
 * a button that tops up the user's balance on the page the server links ([ReplenishBalanceLoader]),
 * and a close button.
 */
class PersonalDiscountModalBottomSheet : ModalBottomSheet() {

    /** Who opened the sheet ([com.vk.superapp.browser.ui.DiscountSheetListener]); the sheet's [listener], told when it shows and closes. */
    interface Callback : VisibilityListener

    /** The server suggestion's opener ([com.vk.superapp.browser.ui.ActionControllerListener]). */
    interface ActionCallback

    var banner: PersonalBannerData? = null

    var linkClicked = false

    var replenishClicked = false

    lateinit var positiveView: ProgressButton

    val disposables = CompositeDisposable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = LayoutInflater.from(requireContext()).inflate(R.layout.vk_personal_discount_sheet, null, false)
        val bannerView = ViewCompat.requireViewById<PersonalBannerView>(content, R.id.vk_personal_discount_banner)
        banner?.let { bannerView.bind(it, PersonalBannerView.Source.BOTTOM_SHEET, PersonalBannerClickListener(this)) }
        positiveView = ViewCompat.requireViewById(content, R.id.vk_personal_discount_replenish)
        positiveView.setText(R.string.vk_personal_discount_replenish)
        positiveView.setOnClickAction(ButtonClickHandler(this))
        ViewCompat.requireViewById<View>(content, R.id.vk_personal_discount_close).setOnClickAction(CloseClickHandler(this))
        setControllerContent(content)
        return super.onCreateDialog(savedInstanceState)
    }

    /** The sheet's one action: top up the balance. */
    fun handleButtonClick() {
        ReplenishBalanceLoader(this).invoke(positiveView)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        const val TAG = "vk_personal_discount"
    }
}
