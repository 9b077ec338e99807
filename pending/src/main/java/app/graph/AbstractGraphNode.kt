package app.graph

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.modifier.c_2
import app.client.connection.Checks
import app.events.SakEvent
import app.settings.IframeSettings
import app.support.Listener
import app.types.TypeInput
import coil.size.e_2
import com.google.common.graph.ElementOrder
import com.google.common.graph.g
import com.google.common.hash.i_2
import com.google.common.primitives.Ints
import com.vk.api.sdk.VKApiManager
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.nio.ByteBuffer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.types.c0_2
import kotlin.reflect.jvm.internal.impl.types.v_2

abstract class AbstractGraphNode<N, E>(
  @JvmField val kind: Int,
) : IframeSettings, g<N>, i_2<N>, SakEvent {

  override fun a(): com.google.common.graph.a_2<N, E> =
    com.google.common.graph.a_2(this)

  override fun q(): ElementOrder<N> =
    ElementOrder.unordered()

  override fun K(node: N): Int {
    // When d() is false this count is the same as o(node), and so includes the self-loop
    // adjustment.
    return if (d()) s(node).size else o(node)
  }

  override fun o(node: N): Int {
    return if (d()) {
      // The sizes are added as Long so that two large sizes cannot wrap around before Ints.D0
      // receives the sum.
      Ints.D0(s(node).size.toLong() + C(node).size)
    } else {
      val adjacentNodeValues: Set<N> = I(node)
      // A node that lists itself among its neighbours counts once more when z() holds. For
      // neighbours {node, b}, the result is 2 + 1 = 3.
      val selfLoopCount = if (z() && adjacentNodeValues.contains(node)) 1 else 0
      Ints.D0(adjacentNodeValues.size.toLong() + selfLoopCount)
    }
  }

  override fun w(node: N): Int {
    // When d() is false this falls back to the same total as o(node).
    return if (d()) C(node).size else o(node)
  }

  override fun nextIndexOf(currentIndex: Int): Int =
    getNextIndex(currentIndex)

  // Returns the previous index only when another index precedes it, else -1.
  override fun findPredecessor(currentIndex: Int): Int {
    val prevIdx = getPreviousIndex(currentIndex)
    // Two lookups are needed. If nothing precedes index 0, then findPredecessor(1) returns -1 even
    // though index 0 precedes 1.
    return when (prevIdx) {
      -1 -> -1
      else -> if (getPreviousIndex(prevIdx) != -1) prevIdx else -1
    }
  }

  // Returns the next index only when another index follows it, else -1.
  override fun findSuccessor(currentIndex: Int): Int {
    val nextIdx = getNextIndex(currentIndex)
    return when (nextIdx) {
      -1 -> -1
      else -> if (getNextIndex(nextIdx) != -1) nextIdx else -1
    }
  }

  override fun previousIndexOf(currentIndex: Int): Int =
    getPreviousIndex(currentIndex)

  open fun decode(input: DecodeInput): androidx.media3.common.d_2 {
    // A null data buffer throws here, before any check runs.
    val buffer = input.data!!
    // The buffer must sit at position 0 and be backed by an array at offset 0, so array indexes
    // equal buffer positions.
    Checks.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
    return decodeBuffer(input, buffer)
  }

  open fun callWith(manager: VKApiManager): Any? =
    performCall(manager)

  open fun reportDescriptorPair(descriptor: CallableMemberDescriptor, second: CallableMemberDescriptor) {
    onDescriptorPair(descriptor, second)
  }

  open fun setMemberDescriptors(member: CallableMemberDescriptor, descriptors: Collection<CallableMemberDescriptor>) {
    member.J0(descriptors)
  }

  override fun toString(): String {
    // Kind 13 prints the wrapped value and kind 23 the class's simple name. Any other kind uses
    // the inherited toString.
    return when (kind) {
      13 -> getValue().toString()
      23 -> this.javaClass.simpleName
      else -> super.toString()
    }
  }

  abstract fun addDescriptor(descriptor: CallableMemberDescriptor)

  abstract fun accepts(size: e_2): Boolean

  abstract fun isActive(): Boolean

  abstract fun onDescriptorPair(first: CallableMemberDescriptor, second: CallableMemberDescriptor)

  abstract fun containsLocal(local: c_2<*>): Boolean

  abstract fun decodeBuffer(input: DecodeInput, buffer: ByteBuffer): androidx.media3.common.d_2

  abstract fun getValue(): Any

  abstract fun longValue(): Long

  abstract fun getLocal(local: c_2<*>): Any?

  abstract fun getLabel(context: Context): String

  abstract fun getItems(): Set<*>

  abstract fun getFloat(target: Any?): Float

  abstract fun getName(): String

  abstract fun obtain(): Any?

  @Throws(IllegalAccessException::class, InvocationTargetException::class)
  abstract fun newInstance(cls: Class<*>): Any

  abstract fun getPreviousIndex(index: Int): Int

  abstract fun performCall(manager: VKApiManager): Any?

  abstract fun setInt(value: Int)

  abstract fun onTypeface(typeface: Typeface, flag: Boolean)

  abstract fun createType(input: TypeInput): c0_2

  abstract fun getNextIndex(index: Int): Int

  abstract fun setListener(listener: Listener)

  abstract fun withChar(c: Char): AbstractGraphNode<*, *>

  abstract fun createTypeVariant(input: TypeInput): v_2

  abstract fun setFloat(target: Any?, value: Float)

  abstract fun writeBytes(position: Int, count: Int, bytes: ByteArray)

  abstract fun reset()

  abstract fun readBytes(position: Int, count: Int, bytes: ByteArray)

  companion object {
    @JvmField
    var instance: AbstractGraphNode<*, *>? = null

    @JvmStatic
    fun checkInstantiable(cls: Class<*>) {
      val modifiers = cls.modifiers
      // Interfaces are tested first because their modifiers also carry ABSTRACT. Otherwise they
      // would get the abstract-class message.
      if (Modifier.isInterface(modifiers)) {
        throw UnsupportedOperationException("Interface can't be instantiated! Interface name: " + cls.name)
      }
      if (Modifier.isAbstract(modifiers)) {
        throw UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + cls.name)
      }
    }
  }
}
