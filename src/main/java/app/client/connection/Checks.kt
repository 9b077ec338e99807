package app.client.connection

/** The domain of the social network's pages the SDK builds its links on. */
object Checks {

    @Volatile
    var defaultDomain = "vk.com"
}
