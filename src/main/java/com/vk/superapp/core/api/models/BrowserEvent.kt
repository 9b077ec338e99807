package com.vk.superapp.core.api.models

/** An event of the browser that the host's UI router is handed ([com.vk.superapp.browser.ui.router.BaseBrowserSuperrappUiRouter.handleEvent]). */
interface BrowserEvent
