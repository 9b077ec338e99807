package com.vk.auth.signupagreement

/** The data of the sign-up terms agreement screen. */
class SignUpAgreementData
