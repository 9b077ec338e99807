/*
 * Holds one untyped value, `object`, and reads it differently in each of three roles:
 * onIncorrectEmailCode casts it to EnterEmailPresenter, createComponent casts it to ApiCall to
 * pick a qualified Executor, and apply passes it with the argument to r_2.a_2. An instance works
 * only for the role that matches what it was built with; any other method fails with
 * ClassCastException at its cast.
 */
package app.support2

import android.content.Context
import appcore.AppInstance
import com.google.common.base.Function
import com.google.common.graph.r_2
import com.vk.auth.commonerror.delegate.ErrorDelegate
import com.vk.auth.enteremail.binding.EnterEmailPresenter
import com.vk.auth.enteremail.binding.EnterEmailView
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import components.ApiCall
import components.DependencyContainer
import components.WebRequestQueue
import errors.AuthError
import java.util.concurrent.Executor
import useragent.UserAgentSource

class HeartbeatComponentFactory(@JvmField val `object`: Any?) : WebRequestQueue, Function<Any?, Any?>, ErrorDelegate.Callback {
    override fun apply(obj: Any?): Any? = r_2.a_2(`object`, obj)

    override fun onIncorrectEmailCode(result: AuthError.AuthResult) {
        val gVar = `object` as EnterEmailPresenter
        RegistrationFunnelsTracker.trackEvent(SchemeStatSak.TypeRegistrationItem.EventType.INCORRECT_EMAIL_CODE, null, null, 14)
        // The view is read and null-checked separately before each call, so with no view attached
        // neither the error nor the clearing happens, though the event is still tracked.
        val view = gVar.view as EnterEmailView?
        view?.showCodeError()
        val view2 = gVar.view as EnterEmailView?
        view2?.clearCode()
    }

    /**
     * Passes the context, the app's persistence key, the set bound to IframeSettings, a
     * UserAgentSource provider and an Executor found by the ApiCall qualifier, in that argument
     * order.
     */
    override fun createComponent(r: DependencyContainer) =
        com.google.firebase.heartbeatinfo.a_2(
            r.get(Context::class.java),
            r.get(AppInstance::class.java).persistenceKey(),
            r.getSet(ApiCall.of(IframeSettings::class.java)),
            r.getProvider(UserAgentSource::class.java),
            r.getQualified(`object` as ApiCall) as Executor
        )
}
