package com.vk.superapp.api.contract.mappers

/** The survey method group's reply mapper ([com.vk.superapp.api.contract.Survey.mapper]); no survey reply is mapped through it. */
class MetaContract
