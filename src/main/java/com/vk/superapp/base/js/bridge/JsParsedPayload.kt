package com.vk.superapp.base.js.bridge

/**
 * The parameters of a page's bridge request, as parsed from its JSON.
 */
interface JsParsedPayload
