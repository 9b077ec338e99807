package com.vk.api.generated.ecosystem.dto

/**
 * The reply of an OTP check as SuperappResponseHandler reads it; none of its fields is
 * read in this code.
 */
class EcosystemCheckOtpResponseDto
