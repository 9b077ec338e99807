package hostholder

import app.client.connection.Checks

/**
 * The social domain the API core uses now: [com.vk.superapp.api.core.SuperappApiCore.setHost] and
 * the host switcher write it. It is [Checks.defaultDomain], which the API, OAuth and page hosts
 * are built from.
 */
object HostHolder {

    @JvmStatic
    var host: String
        get() = Checks.defaultDomain
        set(value) {
            Checks.defaultDomain = value
        }
}
