package com.vk.superapp.api.contract.mappers

/**
 * The receiver of the app-name mapping reference (ApiMappingFunction's second variant, which maps
 * the API's name DTOs to title models itself), which only checks the receiver's type.
 */
class AppNameMapper
