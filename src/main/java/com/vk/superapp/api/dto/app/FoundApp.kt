package com.vk.superapp.api.dto.app

/** An entry of a found list, by the id the reply names. */
data class FoundApp(val id: Int)
