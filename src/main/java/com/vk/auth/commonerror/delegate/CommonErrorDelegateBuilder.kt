package com.vk.auth.commonerror.delegate

/**
 * How a [DefaultCommonApiErrorViewDelegate] shows the errors; the default builder adds nothing to
 * the plain dialog.
 */
class CommonErrorDelegateBuilder
