package com.vk.superapp.browser.internal.ui.shortcats

/** The screen a home-screen shortcut opens ([ShortcutActivity]), as its presenter holds it. */
internal interface ShortcutView
