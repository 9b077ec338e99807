/*
 * Ignores the given context and switches the view into its loading state.
 */
package com.vk.auth.satauth

import android.content.Context

private class ViewContextHandler(private val view: SatAuthErrorView) : (Context) -> Any? {
    override fun invoke(context: Context): Any? = view.showLoading(true)
}
