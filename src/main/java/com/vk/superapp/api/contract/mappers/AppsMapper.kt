package com.vk.superapp.api.contract.mappers

/** The apps method group's reply mapper ([com.vk.superapp.api.contract.AppMapperFactory]); no reply is mapped through it. */
class AppsMapper
