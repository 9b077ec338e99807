package errorui

import android.content.Context
import app.errors.ui.ErrorViewMapper
import com.vk.auth.commonerror.delegate.CommonErrorDelegateBuilder
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate

/** Maps a screen's errors to the way they are shown, in dialogs of [context] built as [builder] says. */
class ErrorUiHandler(
    private val context: Context,
    private val builder: CommonErrorDelegateBuilder
) : ErrorViewMapper() {
    override val errorDelegateProvider
        get() = DefaultCommonApiErrorViewDelegate(context, builder)
}
