package com.vk.auth.verification.base.stats

/** Whether a verification's statistics count it as a silent (jalsa-vel) one. */
data class JalsaVelStatValue(val isJalsaVel: Boolean)
