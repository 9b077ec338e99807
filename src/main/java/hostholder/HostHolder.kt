package hostholder

import hostconfig.DefaultHost

/**
 * The social domain the API core uses now: [com.vk.superapp.api.core.SuperappApiCore.setHost] and
 * the host switcher write it, the API host is read from it.
 */
object HostHolder {

    @Volatile
    @JvmStatic
    var host: String = DefaultHost.value
}
