package com.vk.auth.main

/**
 * Supplies the phone-verification (libverify) controllers to the sign-in screens; the config takes
 * one through setLibverifyControllerProvider.
 */
interface LibverifyControllerProvider
