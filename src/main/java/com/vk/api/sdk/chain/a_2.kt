package com.vk.api.sdk.chain

/**
 * The arguments a chain is run with, handed from each link to the one it wraps.
 */
class a_2
