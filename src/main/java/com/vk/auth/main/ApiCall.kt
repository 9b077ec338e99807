package com.vk.auth.main

/** An API call a sign-in screen is opened for. */
class ApiCall {

    /** The data of the screen that makes the call. */
    class Params
}
