/*
 * Function object whose every invocation returns false.
 */
package com.vk.superapp

internal object FalseProvider : () -> Boolean by { false }
