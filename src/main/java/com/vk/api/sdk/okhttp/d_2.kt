package com.vk.api.sdk.okhttp

import com.vk.api.sdk.n_2

/** A customizer of the API client's builder, handed to [n_2.b]. */
interface d_2 : n_2.a_2
