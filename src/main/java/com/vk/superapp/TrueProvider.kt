/*
 * Function object whose every invocation returns true.
 */
package com.vk.superapp

internal object TrueProvider : () -> Boolean by { true }
