package com.vk.superapp.api.contract.mappers

/** The restore method group's reply mapper ([com.vk.superapp.api.contract.VkRestore.mapper]); no reply is mapped through it. */
class VkRestoreMapper
