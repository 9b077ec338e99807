/*
 * Adapts one untyped constructor argument to three callback interfaces. Each override casts
 * builder to a different type, so the argument decides which callback an instance can serve, and
 * the other overrides throw ClassCastException.
 */
package app.callbacks

import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import apierror.CodedApiError
import com.google.common.collect.ImmutableList
import com.vk.auth.commonerror.delegate.d_2
import com.vk.auth.ui.checkaccess.BasePasswordCheckFragment
import com.vk.auth.ui.checkaccess.PasswordCheckPresenter
import errorinfo.ErrorInfo
import errorstate.ErrorState
import mediautil.Listeners
import mediautil.ValueConsumer

class CallbackAdapter(val builder: Any) :
    ValueConsumer<CueEvent>,
    Listeners.Event<Player.c_2>,
    d_2.a_2 {
    override fun accept(value: CueEvent?) {
        @Suppress("UNCHECKED_CAST")
        val builder = builder as ImmutableList.Builder<CueEvent>
        // A null value fails here with NullPointerException before anything is added to the list
        // builder.
        val value = value!!
        builder.add(value)
    }

    override fun e(state: ErrorState.Failure) {
        val presenter = builder as PasswordCheckPresenter
        val error = state.error
        // Only failures carrying a CodedApiError reach the fragment; any other error is ignored.
        val codedError = error as? CodedApiError
        if (codedError != null) {
            val code = codedError.code
            val info = ErrorInfo(Throwable())
            (presenter.b as BasePasswordCheckFragment).J2(code, info)
        }
    }

    override fun invoke(listener: Player.c_2) {
        listener.S(builder as MediaMetadata)
    }

}
