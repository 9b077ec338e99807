package com.vk.di.context

/**
 * A scope that components are resolved in; [DiContextImpl] is the one the container builds.
 */
interface DiContext
