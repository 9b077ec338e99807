package vk.billing

import android.os.Parcelable

import P1.s_2
import Y1.H_2

import b1.A_2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.common.collect.q0_2
import com.my.tracker.obfuscated.n0_2
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.auth.validatelogin.VkAuthValidateLoginResponse
import com.vk.superapp.api.generated.GsonHolder

import s1.p_2

class BillingPurchaseHandler : h_2.a_2, p_2, PurchasesUpdatedListener, hd.f_2, b1.n_2.a_2, n6.b_2 {

    @JvmField
    val variant: Int

    constructor() {
        variant = 6
        // This is evaluated only for its side effect; the value is discarded.
        com.vk.superapp.api.contract.f_2.B
    }

    constructor(variant: Int) {
        this.variant = variant
    }

    constructor(billingListener: f1.b_2.a_2, config: l1.l_2, configView: l1.m_2) {
        // The arguments are ignored; this only fixes variant 7.
        variant = 7
    }

    companion object {
        @JvmStatic
        fun readParcelable(type: Class<*>, serializer: Serializer): Parcelable {
            val parcelable: Parcelable? = serializer.n(type.classLoader)
            // Throws NullPointerException when the serializer yields no parcelable.
            return parcelable!!
        }

        @JvmStatic
        fun putTwoValues(value: Int, map: HashMap<String, Int>, key: String, otherValue: Int, otherKey: String) {
            // If both keys are equal, otherValue overwrites value.
            map[key] = value
            map[otherKey] = otherValue
        }

        @JvmStatic
        fun appendAll(value: Int?, first: String, second: String, third: String, builder: StringBuilder) {
            // A null value is appended as the text "null".
            builder.append(value)
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }
    }

    override fun apply(input: Any?): Any? {
        return com.vk.superapp.api.contract.f_2.B.invoke(input) as VkAuthValidateLoginResponse
    }

    override fun c(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        // Always false, whatever the arguments.
        return false
    }

    override fun d(): Array<s1.m_2> {
        val subtitleParserFactory = s_2.a_2.a
        val timestampAdjuster = A_2(0L)
        val payloadReaderFactory = Y1.i_2(q0_2.e)
        // A new single-reader array is built on every call, with its timestamp adjuster starting
        // at 0.
        return arrayOf(H_2(1, 1, subtitleParserFactory, timestampAdjuster, payloadReaderFactory, 112800))
    }

    override fun i(response: com.vk.core.util.f_2): Any? {
        // Variant 8 decodes to e6.p_2, and every other variant to BaseOkResponseDto. A payload of
        // the wrong type fails the cast.
        return when (variant) {
            8 -> (GsonHolder.a()
                .b(response, P5.a_2.a(com.vk.superapp.api.generated.b_2::class.java, e6.p_2::class.java).b)
                    as com.vk.superapp.api.generated.b_2<*>).a() as e6.p_2
            else -> (GsonHolder.a()
                .b(response, P5.a_2.a(com.vk.superapp.api.generated.b_2::class.java, BaseOkResponseDto::class.java).b)
                    as com.vk.superapp.api.generated.b_2<*>).a() as BaseOkResponseDto
        }
    }

    override fun invoke(listener: Any?) {
        // This only casts; an argument of any other type throws ClassCastException.
        listener as f1.b_2
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // purchases may be null and is passed through as is.
        n0_2.e(result, purchases)
    }
}
