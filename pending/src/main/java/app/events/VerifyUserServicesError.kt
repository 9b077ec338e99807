package app.events

/**
 * The default type string means an instance built with no arguments already names the failure
 * event.
 */
data class VerifyUserServicesError(
    @field:K5.b_2("type") private val type: String = "VKWebAppVerifyUserServicesInfoFailed"
) : com.vk.superapp.base.js.bridge.a_2 {

    override fun toString(): String = "Error(type=$type)"
}
