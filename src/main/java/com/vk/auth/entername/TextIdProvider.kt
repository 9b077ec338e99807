package com.vk.auth.entername

/** An error of the profile screen's birthday field: a text resource or the server's own text. */
interface TextIdProvider
