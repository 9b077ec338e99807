/*
 * Routes an incoming deep link to one action on the activity, taking the first case that matches
 * in a fixed order: the two regex patterns, then substring checks for the code, gamepad mode, open
 * game and category keys. Matching uses the url field, but most parameter values are read from
 * intent.data, so both should describe the same link. Missing or unusable parameters end handling
 * silently through early returns.
 */
package games.my.cloud.featureroot

import android.content.Intent
import android.net.Uri

class IntentDeepLinkHandler(
    private val url: String,
    private val primaryPattern: Regex,
    private val activity: RootActivity,
    private val secondaryPattern: Regex,
    private val intent: Intent
) {

    private val codeKey = "code"
    private val gamepadModeKey = "remote-gamepad-mode"
    private val openGameKey = "openGame"
    private val gameCategoryKey = "gameCategory"

    suspend fun handle() {
        url.let { url ->
            var authProvider = ""
            // Order settles overlaps, so a URL containing both code and openGame is handled only
            // as an auth code.
            when {
                primaryPattern.matches(url) -> {
                    activity.intentRepository.updateIntentState()
                }
                secondaryPattern.matches(url) -> {
                    activity.userRepository.setPendingReferral("yandex")
                    activity.intentRepository.updateIntentState()
                }
                url.contains(codeKey) -> {
                    val uri = Uri.parse(url)
                    // Both code and state present means a sign-in callback, and an empty code is
                    // passed as null, so ?code=&state=x signs in with (null, "x").
                    if (uri.queryParameterNames.containsAll(listOf("code", "state"))) {
                        val code = uri.getQueryParameter("code")?.ifEmpty { null }
                        val state = uri.getQueryParameter("state")
                        activity.authWorkflow.signIn(code, state)
                    } else {
                        // Without state, the provider is chosen by substring. The later when
                        // overrides this result, and no match leaves an empty provider. The code
                        // itself is read from intent.data, and if it is missing the handler
                        // returns without sending.
                        authProvider =
                            when {
                                url.contains("yandex") -> "yandex"
                                url.contains("xiaomi") -> "xiaomi"
                                else -> ""
                            }
                        when {
                            url.contains("sber") -> "sber"
                            else -> authProvider
                        }.let { authProvider ->
                            activity.intentRepository.sendAuthCode(
                                intent.data?.getQueryParameter(codeKey) ?: return,
                                authProvider
                            )
                        }
                    }
                }
                url.contains(gamepadModeKey) -> {
                    val host = intent.data?.getQueryParameter("host")
                    val port = intent.data?.getQueryParameter("port")
                    val remoteGamepadMode = intent.data?.getQueryParameter(gamepadModeKey)

                    // All three values must be non-empty, or nothing is sent.
                    if (host.isNullOrEmpty() || port.isNullOrEmpty() ||
                        remoteGamepadMode.isNullOrEmpty()
                    ) {
                        return
                    }

                    activity.intentRepository.intentWithParams(host, port, remoteGamepadMode)
                }
                url.contains(openGameKey) -> {
                    // A gameId that is absent or not an integer, such as "abc", ends handling.
                    val id = intent.data?.getQueryParameter("gameId")?.toIntOrNull() ?: return
                    activity.intentRepository.selectIntent(id)
                }
                url.contains(gameCategoryKey) -> {
                    // An absent category and an empty one both return without setting a plan.
                    intent.data?.getQueryParameter("category")?.let { category ->
                        if (category.isNotEmpty()) {
                            activity.intentRepository.intentSetPlan(category)
                        } else {
                            return
                        }
                    } ?: return
                }
            }
        }
    }
}
