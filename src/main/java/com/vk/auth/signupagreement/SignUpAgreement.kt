package com.vk.auth.signupagreement

/** The agreement a sign-up shows; its callers read no member. */
class SignUpAgreement
