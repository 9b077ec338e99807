package media

import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig

/**
 * The tag fixes the type of obj; a member that casts obj throws ClassCastException under any other
 * tag.
 *
 * Only tag 2, the social API executor's config that OkHttpExecutorFactory hands to the executor, is
 * the project's. Tag 0 (libphonenumber's national-number matcher over its regex cache), tag 3 with
 * parseCodecs (media3's Dolby Vision codec string) and the network callback `a` (Play services'
 * measurement upload) were those libraries' own code and are left to them.
 */
class TaggedHolder(
    /**
     * int = 2: VKApiConfig
     */
    @JvmField val tag: Int,
    @JvmField val obj: Any?
) {

    /**
     * The delegated constructor runs first, so the null check on the config's context field happens
     * after tag and obj are set.
     */
    constructor(apiConfig: VKApiConfig) : this(2, apiConfig) {
        if (apiConfig.context == null) {
            throw IllegalArgumentException("context is null")
        }
    }

    override fun toString(): String {
        when (tag) {
            2 -> {
                with(obj as VKApiConfig) {
                    // Only tag 2 gets this format; the token values come from the config's apiCredentials
                    // value.
                    return "OkHttpExecutorConfig(" +
                            "host='" + apiHost() + '\'' +
                            ", accessToken='" + SuperappBridges.getFirstAccessToken(apiCredentials.value) + '\'' +
                            ", secret='" + SuperappBridges.getFirstSecondaryToken(apiCredentials.value) + '\'' +
                            ", logFilterCredentials=" + logFilterCredentials +
                            ')'
                }
            }

            else -> {
                return super.toString()
            }
        }
    }
}
