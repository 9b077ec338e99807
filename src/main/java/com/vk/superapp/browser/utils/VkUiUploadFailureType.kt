package com.vk.superapp.browser.utils

/** The kind of a page's failed upload ([UploadFailureHolder]'s); no file names its kinds. */
enum class VkUiUploadFailureType
