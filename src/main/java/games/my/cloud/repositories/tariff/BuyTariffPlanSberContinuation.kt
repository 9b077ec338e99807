/*
 * Carries the suspended state of TariffRepositoryImpl.buyTariffPlanSber (a plan id, the last
 * resume result and a step label). On resumption it calls that function again, passing itself as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package games.my.cloud.repositories.tariff

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class BuyTariffPlanSberContinuation(
    private val owner: TariffRepositoryImpl,
    continuation: Continuation<in BuyTariffPlanSberContinuation>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var planId: String? = null
    var result: Any? = null
    var label: Int = 0

    @Throws(NoSuchMethodException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the step number in the lower bits. The id argument is then
        // passed as null, which leaves planId as the field that carries one.
        label = label or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation passed explicitly
        val buyTariffPlanSber = TariffRepositoryImpl::buyTariffPlanSber as (TariffRepositoryImpl, String?, Continuation<Any?>) -> Any?
        return buyTariffPlanSber(owner, null, this)
    }

}
