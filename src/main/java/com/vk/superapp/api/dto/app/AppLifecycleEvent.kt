package com.vk.superapp.api.dto.app

/** When in an app's life a suggestion was shown. */
enum class AppLifecycleEvent { ON_START }
