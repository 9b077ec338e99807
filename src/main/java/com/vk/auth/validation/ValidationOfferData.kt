package com.vk.auth.validation

/** The validation offer's "more" screen: the extra data the server sent with the validation. */
class ValidationOfferData(val info: String?)
