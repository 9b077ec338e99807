/*
 * One row of the info list: an optional title and a required subtitle.
 */
package com.vk.auth.loginconfirmation

data class InfoItem(
    val title: String?,
    val subtitle: String
)
