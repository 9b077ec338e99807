package com.vk.di.context

/**
 * A scope that components are resolved in; [DiContext2] is the one the container builds.
 */
interface DiContext
