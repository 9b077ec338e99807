package com.vk.superapp.base.js.bridge

/** What an event dispatched to the page carries ([com.vk.superapp.browser.internal.browser.AppsErrorReporter]'s); its callers name no member of it. */
interface JsEventPayload
