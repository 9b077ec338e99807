package com.vk.accountmanager.domain.interactor

/**
 * Handles a user's logout for the account manager.
 */
internal class UserLogoutHandler
