/*
 * Launches the OAuth activity in a new task, passing a VkOAuthRouterInfo under the "oauthData"
 * extra, either to authenticate or to activate a service.
 */
package com.vk.auth.oauth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.DefaultAuthActivity

class OAuthRouter(
    private val oauthActivityClass: Class<out DefaultAuthActivity>,
    private val handleByService: Collection<VkOAuthService>
) {

    /**
     * Launches with the AUTH goal and returns true only when the service is not in
     * handleByService. Otherwise it starts nothing and returns false.
     */
    fun startAuthIfUnhandled(service: VkOAuthService, context: Context, args: Bundle?): Boolean {
        return if (service !in handleByService) {
            val intent = Intent(context, oauthActivityClass)
            intent.putExtra(
                "oauthData",
                VkOAuthRouterInfo(
                    oAuthService = service,
                    args = args,
                    goal = VkOAuthGoal.AUTH
                )
            )
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context, such as
            // the application context.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } else {
            false
        }
    }

    fun startActivation(context: Context, service: VkOAuthService) {
        val intent = Intent(context, oauthActivityClass)
        intent.putExtra(
            "oauthData",
            VkOAuthRouterInfo(
                oAuthService = service,
                goal = VkOAuthGoal.ACTIVATION
            )
        )
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
