package support

import android.content.Context
import com.vk.superapp.bridges.dto.tapandpay.VkTokenizationNetworkName
import io.reactivex.rxjava3.core.Single
import payments.GooglePayTapAndPay

/**
 * The kit's own contactless payments bridge; [kind] is the bridge's kind in the kit's factory.
 * The kit has no wallet of its own, so each lookup fails until the host app gives its bridge.
 */
class CacheStore(val kind: Int) : GooglePayTapAndPay {
    override fun canAddCard(context: Context, deviceTokens: Array<String>, network: VkTokenizationNetworkName): Single<Boolean> = noWallet()

    override fun getWalletId(context: Context): Single<String> = noWallet()

    override fun getStableHardwareId(context: Context): Single<String> = noWallet()

    private fun <T : Any> noWallet(): Single<T> = Single.error(UnsupportedOperationException("No contactless payments wallet"))
}
