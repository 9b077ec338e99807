package com.vk.di.context

/**
 * The owner `init` keeps its activity, fragment and view contexts in; a class of its own, so it
 * is kept apart from the [DiContextOwner] of the same store that holds the parent context.
 */
class IframeSettings : DiContextOwner()
