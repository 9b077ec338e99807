/*
 * Singleton getter that always returns the default domain from Checks.
 */
package com.vk.superapp.browser.internal.bridges.js

import app.client.connection.Checks

internal object TrustedDomainsGetter: () -> JsTrustedDomains?{
    override fun invoke(): JsTrustedDomains {
        return Checks.defaultDomain
    }
}
