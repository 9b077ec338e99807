package com.vk.di.component

/**
 * A component that the context itself keeps alive until the context is released.
 */
interface SelfAwareComponent : DiComponent
