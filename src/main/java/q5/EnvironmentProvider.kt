package q5

/** Which environment (server set) the kit runs against, by its number [kind]. */
class EnvironmentProvider(val kind: Int)
