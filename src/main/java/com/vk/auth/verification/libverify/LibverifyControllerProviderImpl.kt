package com.vk.auth.verification.libverify

import com.vk.auth.main.LibverifyControllerProvider

/**
 * The provider the config falls back to when the host sets none.
 */
class LibverifyControllerProviderImpl : LibverifyControllerProvider
