package com.vk.superapp.api.contract.mappers

/** The account and auth method groups' reply mapper, the receiver their bound mapping references name. */
class AccountAuthMapper
