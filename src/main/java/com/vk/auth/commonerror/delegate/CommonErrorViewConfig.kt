package com.vk.auth.commonerror.delegate

import erroraction.ErrorAction

/** How a screen's common error view is set up; [Callbacks] hears the action the user takes on it. */
class CommonErrorViewConfig {

    /** Hears the retry an error view offered. */
    interface Callbacks {
        fun onRetry(result: ErrorAction.Retry)
    }
}
