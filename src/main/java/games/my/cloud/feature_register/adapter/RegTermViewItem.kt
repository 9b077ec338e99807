/*
 * Pairs a name with a URL; @Keep stops code shrinking from stripping or renaming it.
 */
package games.my.cloud.feature_register.adapter

import androidx.annotation.Keep

@Keep
data class RegTermViewItem(
    val name: String,
    val url: String,
)
