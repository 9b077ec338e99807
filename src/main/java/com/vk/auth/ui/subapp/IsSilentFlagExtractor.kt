/*
 * A singleton function that returns the nullable Boolean in a pair and ignores the SourceHolder
 * half.
 */
package com.vk.auth.ui.subapp

import auth.model.SourceHolder

internal object IsSilentFlagExtractor : (Pair<SourceHolder?, Boolean?>) -> Boolean? {

    override fun invoke(it: Pair<SourceHolder?, Boolean?>): Boolean? {
        return it.second
    }
}
