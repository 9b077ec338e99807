package payments

import android.content.Context
import com.vk.superapp.bridges.dto.tapandpay.VkTokenizationNetworkName
import io.reactivex.rxjava3.core.Single

/**
 * The host app's contactless payments as mini apps ask for them.
 */
interface GooglePayTapAndPay {
    /** Whether a card may be added: none of the card's [deviceTokens] for [network] is in the wallet yet. */
    fun canAddCard(context: Context, deviceTokens: Array<String>, network: VkTokenizationNetworkName): Single<Boolean>

    fun getWalletId(context: Context): Single<String>

    fun getStableHardwareId(context: Context): Single<String>
}
