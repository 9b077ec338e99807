package com.vk.di.component

/**
 * A component that a [com.vk.di.context.DiContextImpl] creates, keeps and releases.
 */
interface DiComponent
