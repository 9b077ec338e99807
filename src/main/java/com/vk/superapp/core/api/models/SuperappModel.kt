package com.vk.superapp.core.api.models

/** A kit model a sign-in screen is opened with. */
class SuperappModel
