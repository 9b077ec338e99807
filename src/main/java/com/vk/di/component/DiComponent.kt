package com.vk.di.component

/**
 * A component that a [com.vk.di.context.DiContext2] creates, keeps and releases.
 */
interface DiComponent
