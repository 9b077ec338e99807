package com.vk.superapp.core

import com.vk.di.component.DiComponent

/**
 * The component that gives the mini-app browser the signed-in user's session.
 */
interface UserSessionProvider : DiComponent
