package com.vk.jalsavel

import android.os.Bundle
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

/**
 * A silent token that another installed app of the family handed out for its signed-in user,
 * with what the account choosers show of that user. expireTime is -1 when the token does not
 * expire.
 */
@Parcelize
data class JalsaVelInfo(
    val userId: UserId,
    val uuid: String,
    val token: String,
    val expireTime: Long,
    val firstName: String,
    val photo50: String?,
    val photo100: String?,
    val photo200: String?,
    val lastName: String,
    val phone: String?,
    val serviceName: String?,
    val weight: Int = 0,
    val userHash: String? = null,
    val providerAppId: Int = 0,
    val extras: Bundle? = null,
    val packageName: String = "",
    val appSha: String? = null,
    val snapshots: List<JalsaVelInfoSnapshot>? = null,
    val authData: String? = null,
) : Parcelable
