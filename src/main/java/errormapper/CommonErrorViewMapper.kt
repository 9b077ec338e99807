package errormapper

import app.errors.ui.ErrorViewMapper
import com.vk.auth.commonerror.delegate.ErrorDelegateProvider

/** Resolves a failed request's error to the common error display of [errorDelegateProvider] (a screen's). */
class CommonErrorViewMapper(override val errorDelegateProvider: ErrorDelegateProvider?) : ErrorViewMapper()
