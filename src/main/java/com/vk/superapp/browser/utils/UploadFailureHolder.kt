/*
 * Holds a single VkUiUploadFailureType, exposed as a plain Java field.
 */
package com.vk.superapp.browser.utils

class UploadFailureHolder(
    @JvmField val type: VkUiUploadFailureType
)
