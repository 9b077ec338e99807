package com.vk.superapp.core.api.models

/** The answer a sign-in screen is told of when a sign-in ends; its callers read no member. */
class AuthAnswer
