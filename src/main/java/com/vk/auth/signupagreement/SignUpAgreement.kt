package com.vk.auth.signupagreement

/** Whether a sign-up must show the terms agreement and whether the user must accept it. */
class SignUpAgreement(
    val termsAgreementRequired: Boolean,
    val termsAgreementVisible: Boolean
)
