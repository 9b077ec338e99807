package com.vk.auth.main

/**
 * Changes the users the fast-login sheet offers; the config accepts one and keeps none.
 */
interface FastLoginUsersModifier
