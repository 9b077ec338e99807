package stubs.partnertv

import aidl.IResponseListener
import aidl.ISberPlayVkService
import aidl.SendTokenResponseDto

/**
 * Stand-in for the partner TV platform's account service (bound by component name, see
 * SendTokenFactory): it links each user id it is sent, answers a repeated id with error "409" and
 * an empty one with "400". Tests register it with Robolectric's package manager in place of the
 * platform's service.
 */
class PartnerAccountService : ISberPlayVkService.Stub() {

    val linked = mutableListOf<String>()
    /** Each answer given, in order. */
    val answers = mutableListOf<SendTokenResponseDto>()

    override fun sendToken(token: String, listener: IResponseListener) {
        val answer = when {
            token.isEmpty() -> SendTokenResponseDto(false, "400", "Empty token")
            token in linked -> SendTokenResponseDto(false, "409", "Already linked")
            else -> SendTokenResponseDto(true, "", "").also { linked += token }
        }
        answers += answer
        listener.onSendTokenResponse(answer)
    }
}
