package com.vk.superapp.api.contract.mappers

/** The email method group's reply mapper ([com.vk.superapp.api.contract.GeneratedSuperappApi.Email.mapper]); no reply is mapped through it. */
class EmailMapper
