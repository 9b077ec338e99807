package com.vk.auth.validation

import com.vk.auth.main.AuthMetaInfo
import com.vk.superapp.core.api.models.VkValidateAnswer

/** A sign-in the server answered with a validation to go through first ([validationResponse]). */
class ValidationFinishedResult(
    val validationResponse: VkValidateAnswer,
    override val authMetaInfo: AuthMetaInfo
) : FullscreenErrorData
