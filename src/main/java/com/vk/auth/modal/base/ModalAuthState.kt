/*
 * The stages of the modal auth screen: not started, finished, or normal. The normal stage carries
 * the user details, auth code and id, domain and info cells needed to draw the request.
 */
package com.vk.auth.modal.base

internal sealed class ModalAuthState {

    /**
     * Initial state
     */
    object Initial : ModalAuthState()

    object Finished : ModalAuthState()

    /**
     * Normal state
     */
    data class Normal(
        val userName: String?,
        val userAvatar: String?,
        val userPhone: String,
        val infoScopeList: List<InfoCell>,
        val authCode: String,
        val authId: String,
        val authDomain: String?,
        val browserName: String?,
        val appId: Int?,
        val isExternalCameraFlow: Boolean,
        val isOfficialApp: Boolean
    ) : ModalAuthState()
}
