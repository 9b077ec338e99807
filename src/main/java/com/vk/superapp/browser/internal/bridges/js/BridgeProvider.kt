package com.vk.superapp.browser.internal.bridges.js

/** What gives a bridge delegate its bridge (GamesDelegateFactory's); its callers name no member of it. */
interface BridgeProvider
