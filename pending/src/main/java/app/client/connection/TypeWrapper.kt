/*
 * Wraps a value with an integer kind tag chosen by the constructor: kind 0 holds an i_2 value,
 * kind 2 holds a set of types, and the Int constructor sets any kind with no value. Only kind 2
 * hashes through System.identityHashCode directly.
 */
package app.client.connection

import com.google.android.gms.common.api.internal.i_2
import kotlin.reflect.jvm.internal.impl.descriptors.Q_2
import kotlin.reflect.jvm.internal.impl.types.A_2
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

open class TypeWrapper private constructor(
    private val kind: Int,
    private var value: Any?,
) {

    /**
     * Records the given kind with no value, so hashCode follows the kind 2 branch only when i
     * equals 2.
     */
    constructor(i: Int) : this(i, null)

    /**
     * Kind 0 carries the given i_2 value, which may be null.
     */
    constructor(value: i_2?) : this(0, value)

    /**
     * Kind 2 stores the types set as its value.
     */
    constructor(
        howThisTypeIsUsed: TypeUsage,
        types: Set<*>?,
        type: A_2?,
    ) : this(2, types)

    @JvmName("getType")
    fun getType(): A_2 = throw NullPointerException()

    @JvmName("getUsage")
    fun getUsage(): TypeUsage = throw NullPointerException()

    fun getTypes(): Set<*> = throw NullPointerException()

    fun withDescriptor(descriptor: Q_2?): TypeWrapper = throw NullPointerException()

    /**
     * All kinds use identity hashing.
     */
    override fun hashCode() = when (kind) {
        2 -> System.identityHashCode(this)
        else -> super.hashCode()
    }
}
