package errorhandling

import app.errors.ui.ErrorViewMapper
import com.vk.auth.commonerror.delegate.ErrorDelegateProvider

/** Resolves a failed request's error to the display of the screen that gave [errorDelegateProvider]. */
class DelegatingErrorHandler(override val errorDelegateProvider: ErrorDelegateProvider?) : ErrorViewMapper()
