package com.vk.superapp.browser.ui.discount

import android.view.View
import androidx.compose.foundation.text.input.k_2
import api.request.SuperappBridgeHelper
import com.vk.auth.IndexedFunction1Consumer
import com.vk.auth.satauth.Function1Consumer
import com.vk.superapp.api.contract.SuperappResponseHandler
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.generated.ApiRequest
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.L
import io.reactivex.rxjava3.internal.operators.single.j_2
import io.reactivex.rxjava3.internal.operators.single.l_2
import io.reactivex.rxjava3.internal.operators.single.s_2
import io.reactivex.rxjava3.internal.operators.single.v_2
import kd.h_2
import parsers.JsonResultFactory
import rxutil.ApiMapper

internal class ReplenishBalanceLoader(
    val sheet: PersonalDiscountModalBottomSheet
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Set before the request, so it stays true even if the request fails.
        sheet.replenishClicked = true
        val apiBridge = SuperappBridgeHelper.getApiBridge()
        // The result decides no_inapp below: if in-app is unsupported (false), no_inapp=true is
        // sent.
        val inAppSupported = SuperappApiCore.isInAppSupported()
        // The store service is only read here; its request is assembled below.
        apiBridge.store
        val request = ApiRequest("store.getReplenishBalanceLink", JsonResultFactory(8))
        request.addParam("no_inapp", !inAppSupported)
        val apiCall = SuperappBridgeHelper.toApiCall(request)
        // Marked silent, so the call is not meant to surface errors to the user itself.
        apiCall.isSilent = true
        val observable = apiCall.toObservable(null)
        val asSingle = L(observable)
        val mapped = s_2(asSingle, k_2(1))
        val handled = v_2(mapped, SuperappResponseHandler(0), null)
        val observed = j_2(handled, Function1Consumer(ReplenishLoadingHandler(sheet), 8))
        // HideLoadingRunnable turns off the button's loading state.
        val single = l_2(observed, HideLoadingRunnable(sheet))
        val observer = h_2(IndexedFunction1Consumer(ReplenishSuccessHandler(sheet), 6), Functions.e)
        single.b(observer)
        // The subscription is added to the sheet's disposables.
        ApiMapper.addDisposable(sheet.disposables, observer)
    }
}
