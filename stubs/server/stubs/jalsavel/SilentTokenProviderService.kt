package stubs.jalsavel

import android.os.Bundle
import com.vk.dto.common.id.UserId
import com.vk.jalsavel.IJalsaVelInfoProvider
import com.vk.jalsavel.JalsaVelInfo
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for another installed app of the family whose service (action
 * "com.vk.jalsavel.action.GET_INFO") hands out silent tokens: for each of its signed-in [users]
 * (id to first name) it answers a token signed with [key] over the asking app's id, package and the
 * request's uuid, valid for [ttlMillis]. It keeps the extension requests it gets. Tests bind it in
 * place of the other app's service.
 */
class SilentTokenProviderService(
    private val key: ByteArray,
    private val users: Map<Long, String>,
    private val ttlMillis: Long = 60_000L
) : IJalsaVelInfoProvider.Stub() {

    val extendRequests = mutableListOf<Bundle>()

    override fun getJalsaVelInfo(
        appId: Int,
        packageName: String?,
        digestHash: String?,
        uuid: String?,
        token: String?,
        clientDeviceId: String?,
        clientExternalDeviceId: String?
    ): List<JalsaVelInfo> {
        if (appId == 0 || packageName == null || digestHash == null || uuid == null) return emptyList()
        val expireTime = System.currentTimeMillis() + ttlMillis
        return users.entries.mapIndexed { index, (id, name) ->
            JalsaVelInfo(
                userId = UserId(id),
                uuid = uuid,
                token = sign("$appId:$packageName:$uuid:$id"),
                expireTime = expireTime,
                firstName = name,
                photo50 = null,
                photo100 = null,
                photo200 = null,
                lastName = "",
                phone = null,
                serviceName = null,
                weight = users.size - index,
                userHash = sign("$id")
            )
        }
    }

    override fun extendToken(bundle: Bundle?) {
        bundle?.let { extendRequests += it }
    }

    fun sign(text: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.toByteArray()))
    }
}
