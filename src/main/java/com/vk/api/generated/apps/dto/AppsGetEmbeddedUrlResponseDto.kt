package com.vk.api.generated.apps.dto

/**
 * apps.getEmbeddedUrl's reply as the reply parser `app.api.ApiResponseAdapter` reads it; none of
 * its fields is read in this code.
 */
class AppsGetEmbeddedUrlResponseDto
