/*
 * Function object whose every invocation returns true, for callers that expect a () -> Boolean.
 */
package com.vk.superapp

internal object AlwaysTrueProvider : () -> Boolean by { true }
