package com.vk.superapp.bridges

/** Why a user is signed out. */
enum class LogoutReason { USER, PHONE_VALIDATION_DECLINED }
