package com.vk.jalsavel

import android.os.Bundle
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

/**
 * What one provider app said about a user, kept when several apps' infos are merged into one.
 */
@Parcelize
data class JalsaVelInfoSnapshot(
    val userId: UserId,
    val uuid: String,
    val hash: String?,
    val expireTime: Long,
    val weight: Int,
    val metadata: Bundle?,
) : Parcelable
