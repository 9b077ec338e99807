package com.vk.superapp.core.api.models

/** A request's error answer: the server's error code and its text, empty when it gave none. */
class ApiAnswer(val errorCode: String?, val errorMessage: String)
