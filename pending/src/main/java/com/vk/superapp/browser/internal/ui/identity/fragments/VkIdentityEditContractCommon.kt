/*
 * Turns edits of phones, emails and addresses into identity API calls, and sends the outcome to an
 * IdentityEditView. A verified flag of zero selects the add call, and any other value selects the
 * edit call. Label lists are fetched once and cached in the presenter, so later loads skip the
 * network. Saves go through subscribeWithProgress, which reports only errors, as toasts. Deletes
 * and label loads drive the view's loading, item and error states directly.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import android.content.Context
import android.widget.Toast
import api.request.SuperappBridgeHelper
import com.vk.api.generated.identity.dto.IdentityGetLabelsTypeDto
import com.vk.superapp.api.generated.ApiRequest
import com.vk.superapp.browser.R
import com.vk.superapp.core.extensions.withProgress
import exceptions.IdentityUpdate
import io.reactivex.rxjava3.internal.operators.observable.L
import io.reactivex.rxjava3.internal.operators.single.s_2
import models.AddressField
import models.AppItemModel
import models.AppLinkModel
import models.AppTitleModel
import models.IdentityCard
import observers.ConsumerObserver
import reactive.OrderResult
import kotlin.collections.plus

internal class VkIdentityEditContractCommon {
    class PresenterImpl(val view: IdentityEditView) : IdentityEditContract.Presenter {

        /**
         * Cached labels; while this list is empty, every loadLabels call fetches again, including
         * after a fetch where both the passed items and the server list were empty.
         */
        var labels: List<AppTitleModel> = listOf()

        val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

        override fun savePhone(label: AppTitleModel, phone: String, verified: Int) {
            // For example, verified = 1 calls editPhone(AppItemModel(label, phone, 1)), while
            // verified = 0 calls addPhone without any verified value.
            if (verified == 0) {
                subscribeWithProgress(SuperappBridgeHelper.api.identity.addPhone(label, phone))
            } else {
                subscribeWithProgress(SuperappBridgeHelper.api.identity.editPhone(AppItemModel(label, phone, verified)))
            }
        }

        override fun saveEmail(label: AppTitleModel, email: String, verified: Int) {
            if (verified == 0) {
                subscribeWithProgress(SuperappBridgeHelper.api.identity.addEmail(label, email))
            } else {
                subscribeWithProgress(SuperappBridgeHelper.api.identity.editEmail(AppLinkModel(label, email, verified)))
            }
        }

        override fun loadLabels(type: String, items: ArrayList<AppTitleModel>) {
            // On a cache hit the items argument is ignored, since the cached list already holds
            // the items from the first load.
            if (labels.isNotEmpty()) {
                view.showItems(labels)
                return
            }
            view.showLoading()
            val con = SuperappBridgeHelper.api.identity
            // The type string is matched against the enum's values; with no match the request is
            // sent without a "type" parameter.
            val labelType = IdentityGetLabelsTypeDto.values().find { it.value == type }
            val request = ApiRequest("identity.getLabels", android.support.v4.media.a_2(7))
            if (labelType != null) {
                request.addParam("type", labelType.value)
            }
            val labelsSource: OrderResult<List<AppTitleModel>> = s_2(
                L(SuperappBridgeHelper.toObservable(request).K0(null)),
                con.mapper.value::mapToWebIdentityLabels
            )
            // Only IdentityUpdate errors reach the view's error state. Other failures show a
            // generic error toast and clear loading.
            val observer = ConsumerObserver<List<AppTitleModel>>(
                { list ->
                    // The passed-in labels come first, the server's ones follow
                    labels = items + list
                    view.showItems(labels)
                },
                {
                    if (it is IdentityUpdate) {
                        view.showError(it)
                    } else {
                        Toast.makeText(view.getContext(), R.string.vk_apps_error, Toast.LENGTH_SHORT).show()
                        view.hideLoading()
                    }
                }
            )
            labelsSource.subscribe(observer)
            disposables.b(observer)
        }

        override fun saveAddress(
            label: AppTitleModel,
            specifiedAddress: String,
            country: Int,
            geoObjectId: Int,
            postalCode: String,
            verified: Int
        ) {
            // Same add/edit split as phones and emails; only the edit call carries the verified
            // value inside an AddressField.
            if (verified == 0) {
                subscribeWithProgress(
                    SuperappBridgeHelper.api.identity.addAddress(label, specifiedAddress, country, geoObjectId, postalCode)
                )
            } else {
                // specifiedAddress fills both the second and the fourth AddressField arguments.
                subscribeWithProgress(
                    SuperappBridgeHelper.api.identity.editAddress(
                        AddressField(
                            label,
                            specifiedAddress,
                            postalCode,
                            specifiedAddress,
                            verified,
                            geoObjectId,
                            country
                        )
                    )
                )
            }
        }

        override fun deleteItem(identity: IdentityCard?) {
            if (identity == null) return

            view.showLoading()
            // Each known type maps to its own delete call, keyed by the card's id.
            val source: OrderResult<Boolean> = when (identity.getType()) {
                "address" -> SuperappBridgeHelper.api.identity.deleteAddress(identity.getId())
                "email" -> SuperappBridgeHelper.api.identity.deleteEmail(identity.getId())
                "phone" -> SuperappBridgeHelper.api.identity.deletePhone(identity.getId())
                // Unknown types are ignored
                else -> return
            }
            val observer = ConsumerObserver<Boolean>(
                {
                    // A false result is treated as a failed delete. A true result hands the
                    // removed card back to the view.
                    if (!it) {
                        Toast.makeText(view.getContext(), R.string.vk_apps_error, Toast.LENGTH_SHORT).show()
                        view.hideLoading()
                    } else {
                        view.showSavedItem(identity)
                    }
                },
                {
                    // Unlike the other error paths, delete errors show the throwable's own message
                    // rather than the generic error string.
                    Toast.makeText(view.getContext(), it.message, Toast.LENGTH_SHORT).show()
                    view.hideLoading()
                }
            )
            source.subscribe(observer)
            disposables.b(observer)
        }

        /**
         * A successful result does nothing further. An IdentityUpdate error shows its
         * localized message as a toast; other errors show a generic error toast.
         */
        fun subscribeWithProgress(source: s_2<Boolean>) {
            val observer = ConsumerObserver<Boolean>(
                { },
                {
                    if (it is IdentityUpdate) {
                        Toast.makeText(view.getContext(), it.localizedMessage, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(view.getContext(), R.string.vk_apps_error, Toast.LENGTH_SHORT).show()
                    }
                }
            )
            // The view's context is used both by withProgress and by the toasts in the observer.
            source.withProgress(view.getContext() as Context).subscribe(observer)
            disposables.b(observer)
        }
    }
}
