package com.vk.auth.main

/** The state of the sign-in client a [StateProvider] exposes. */
class ClientState
