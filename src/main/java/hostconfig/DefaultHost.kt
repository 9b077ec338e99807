package hostconfig

/**
 * The social API domain the kit starts with, until a toggle or the host app picks another.
 */
object DefaultHost {
    const val value = "vk.com"
}
