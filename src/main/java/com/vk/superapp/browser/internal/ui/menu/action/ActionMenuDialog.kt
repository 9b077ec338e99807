package com.vk.superapp.browser.internal.ui.menu.action

/**
 * The browser's action menu sheet; OtherActionDispatcher acts for it.
 */
class ActionMenuDialog
