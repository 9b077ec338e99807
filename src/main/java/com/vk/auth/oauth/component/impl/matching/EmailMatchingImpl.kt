/*
 * Fetches the email offered for account binding and shows it in a full-screen bottom sheet on the
 * main thread. startMatching builds the email.getEmailForBinding request, runs it on the io
 * scheduler and maps the response DTO to EmailMatchingData. A consumer then inflates the sheet and
 * wires its confirm button to ModalCloseClickListener. One MatchingState carries the data and a
 * stats handler, which both the confirm button and the cancel listener use. The caller learns the
 * outcome through callback and can stop the chain by disposing the returned observer.
 */
package com.vk.auth.oauth.component.impl.matching

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.RootReplyParser
import com.vk.auth.oauth.component.matching.EmailMatching
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.internal.DefaultDragCallback
import com.vk.stat.sak.scheme.SchemeStatSak.TypeVkConnectNavigationItem
import com.vk.superapp.api.generated.ApiRequest
import common.SharedUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.email.EmailGetEmailForBindingResponseDto
import games.my.cloud.R
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import kotlin.jvm.internal.Ref
import launcher.isAvailableInternal
import models.EmailMatchingData
import io.reactivex.rxjava3.schedulers.Schedulers

class EmailMatchingImpl : EmailMatching {
    override fun startMatching(activity: Activity?, callback: (EmailMatching.MatchingState) -> Unit): Disposable {
        // Accesses the email API holder ahead of the request
        SharedUtils.getSuperappApi().email
        // If building the request throws, the exception is caught here and handed to Single.error instead
        // of escaping startMatching.
        val request: Single<EmailGetEmailForBindingResponseDto> = try {
            SharedUtils.toObservable(ApiRequest("email.getEmailForBinding", RootReplyParser<EmailGetEmailForBindingResponseDto>(EmailGetEmailForBindingResponseDto::class.java))).singleOrError()
        } catch (e: Exception) {
            Single.error(e)
        }
        // Only the email and the two links are copied from the response. subscribeOn puts the
        // network call on io, and observeOn moves the mapped result to the main thread because the
        // consumer touches views.
        val single = SingleMap(
            request.subscribeOn(Schedulers.io()),
            FunctionPredicateMapper<EmailGetEmailForBindingResponseDto, EmailMatchingData> {
                EmailMatchingData(email = it.email, mobileLink = it.mobileLink, webLink = it.webLink)
            }
        ).observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(
            FunctionConsumer { emailData: EmailMatchingData ->
                if (activity!!.isDestroyed) {
                    callback(EmailMatching.MatchingState.Loading())
                    return@FunctionConsumer
                }
                val state = MatchingState(emailData)
                // The sheet is created only after the confirm listener is attached, so the
                // listener gets this holder and reads element at click time.
                val modalBottomSheet = Ref.ObjectRef<ModalBottomSheet?>()
                val builder = ModalBottomSheet.Builder(activity, state.stats)
                val content = activity.getWindow().getDecorView().findViewById<ViewGroup>(android.R.id.content)
                val view = activity.getLayoutInflater().inflate(R.layout.vk_email_matching_sheet, content, false)
                view.findViewById<TextView>(R.id.tvDescription)!!
                    .setText(view.getContext().getString(R.string.vk_email_matching_description, emailData.email))
                view.findViewById<View>(R.id.btnConfirm)!!.setOnClickListener(ModalCloseClickListener(state, activity, modalBottomSheet))
                modalBottomSheet.element = builder
                    .setView(view)
                    .fullScreen(DefaultDragCallback(false, 7))
                    .setHandleToolbar(false)
                    .setCloseButtonDrawable(SharedUtils.getDrawableCompat(activity, R.drawable.vk_modal_close_icon))
                    .setOnCancelListener {
                        // The cancellation event is sent only if the stats handler has not
                        // recorded that an email was chosen.
                        if (!state.stats.mailChosen) {
                            state.stats.sendNavigationEvent(
                                TypeVkConnectNavigationItem.EventType.LINK_AVAILABLE_MAIL_CANCELLATION,
                                null
                            )
                        }
                    }
                    .show("MailMatchingModal")
                // Success is reported right after show is called, not after the user acts on the
                // sheet.
                callback(EmailMatching.MatchingState.Success())
            },
            FunctionConsumerAlt<Throwable> { callback(EmailMatching.MatchingState.Error(it)) }
        )
        single.subscribe(observer)
        // The observer doubles as the Disposable, and disposing it drops both callbacks.
        return observer
    }

    override fun isAvailable(context: Context, authOTP: EmailMatchingData?): Boolean {
        return isAvailableInternal(authOTP, MailPromoJumpListener()).run(context)
    }
}
