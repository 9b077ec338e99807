package com.vk.di.api

/**
 * An owner outside activities and fragments that gets its own DI context from the API context
 * factory.
 */
interface ApiEnvironment
