package com.vk.superapp.browser.internal.bridges.js

/** The domain the page's bridge trusts (TrustedDomainsGetter gives the kit's default domain). */
typealias JsTrustedDomains = String
