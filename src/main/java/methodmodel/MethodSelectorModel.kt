package methodmodel

import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes

/** The verification methods the server offers a sign-in (ecosystem.getVerificationMethods). */
class MethodSelectorModel(val items: List<MethodItemModel>)

/**
 * One offered method: how long to wait before it may be used again ([timeout], seconds), its place
 * among the others ([priority]), where a code goes ([info], e.g. a masked phone) and whether another
 * method may follow it ([canFallback]).
 */
class MethodItemModel(
    val type: VerificationMethodTypes,
    val timeout: Int,
    val priority: Int,
    val info: String,
    val canFallback: Boolean,
)
