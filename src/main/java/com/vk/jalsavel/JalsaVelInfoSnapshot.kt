package com.vk.jalsavel

import android.os.Bundle
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

/**
 * What is kept of each silent token one provider app handed out when its entries are merged into
 * one: whose it is, its uuid and hash (to extend it later), when it expires and its weight.
 */
@Parcelize
data class JalsaVelInfoSnapshot(
    val userId: UserId,
    val uuid: String,
    val hash: String?,
    val expireTime: Long,
    val weight: Int,
    val metadata: Bundle?
) : Parcelable
