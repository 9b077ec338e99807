/*
 * Looks up the API dependency from the core feature settings anew on every invocation and returns
 * it untyped.
 */
package com.vk.superapp

import com.vk.superapp.api.core.SuperappApiCore

internal object ApiCoreDependencyProvider : () -> Any? by {
    SuperappApiCore.getFeatureSettings().apiDependency()
}
