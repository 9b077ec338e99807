package com.vk.superapp.multiaccount.api

/**
 * The view the account switcher is opened from.
 */
interface MethodSelectorView

/**
 * Hands the switcher the web app's bridge when it is opened from a mini app.
 */
interface BridgeProvider

/**
 * How the account switcher is shown.
 */
interface SwitcherUiMode
