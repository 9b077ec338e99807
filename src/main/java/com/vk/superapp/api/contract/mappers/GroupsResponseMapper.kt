package com.vk.superapp.api.contract.mappers

/** The groups contract's reply mapper, the receiver that GroupsMapper's function reference is bound to. */
class GroupsResponseMapper
