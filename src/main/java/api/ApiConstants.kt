package api

/** The social API version the kit's calls are written for (VKApiConfig's default). */
object ApiConstants {
    const val version = "5.236"
}
