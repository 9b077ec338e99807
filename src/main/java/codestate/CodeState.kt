/*
 * Models a chain of verification-code states that can be sent through an Android Parcel. Each
 * concrete state gives its successor through nextState, and linkNext joins two states by setting
 * next on one and previous on the other. writeToParcel writes an integer tag, then the subclass
 * fields, then the previous state. CREATOR reads the tag, rebuilds the matching subclass from the
 * same field order, then reads previous. Because previous is written recursively, the whole
 * backward chain travels with a state, while next is never written and stays null on restored
 * states.
 */
package codestate

import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.verification.otp.method_selector.mobile.id.MobileIdScreenType
import java.util.concurrent.TimeUnit

abstract class CodeState : ParcelableItem() {

    companion object {

        /**
         * Sixty thousand milliseconds, the default delay of DelayState and the default endMillis
         * of RepeatState and TaggedKindState.
         */
        val ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<CodeState> {

            override fun createFromParcel(source: Parcel): CodeState? {
                // The tag picks the subclass, and the reads that follow must match the writes in
                // writeToParcel exactly; for example, tag 1 reads startMillis, endMillis and kind,
                // in that order. An unknown tag yields null, and previous is then not read.
                return when (source.readInt()) {
                    0 -> ResendState(source.readLong(), source.readInt())
                    1 -> RepeatState(startMillis = source.readLong(), endMillis = source.readLong(), kind = source.readInt())
                    2 -> DelayState(source.readLong())
                    3 -> WindowState(source.readLong(), source.readLong())
                    4 -> TimedKindState(startMillis = source.readLong(), endMillis = source.readLong(), kind = source.readInt())
                    // A null tag string stays null here, while LabeledState, SmsCodeState and
                    // CodeInputState turn a null string into an empty one.
                    5 -> TaggedKindState(startMillis = source.readLong(), endMillis = source.readLong(), kind = source.readInt(), tag = source.readString())
                    6 -> LabeledState(startMillis = source.readLong(), endMillis = source.readLong(), kind = source.readInt(), value = source.readString().orEmpty())
                    7 -> CountedState(startMillis = source.readLong(), endMillis = source.readLong(), kind = source.readInt())
                    8 -> FlagState(source.readByte() != 0.toByte())
                    9 -> SmsCodeState(source.readString().orEmpty(), source.readLong(), source.readString().orEmpty(), source.readByte() != 0.toByte(), source.readByte() != 0.toByte())
                    10 -> MobileIdState(source.readParcelable(MobileIdScreenType::class.java.classLoader))
                    11 -> CodeInputState(source.readString().orEmpty())
                    12 -> IntervalState(source.readLong(), source.readLong())
                    else -> null
                }?.apply {
                    // Reads the state written last by writeToParcel, which recursively restores
                    // the whole previous chain; a written null gives null.
                    previous = source.readParcelable(CodeState::class.java.classLoader)
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<CodeState>(size)
        }
    }

    var previous: CodeState? = null
    var next: CodeState? = null

    /**
     * Sets both directions of the link; any earlier previous of nextCodeState or next of this is
     * simply overwritten, not unlinked.
     */
    fun linkNext(nextCodeState: CodeState) {
        nextCodeState.previous = this
        next = nextCodeState
    }

    /**
     * Every implementation here returns a fresh DelayState, except DelayState itself, which
     * returns a RepeatState.
     */
    abstract fun nextState(): CodeState

    /**
     * Final, so subclasses cannot change the layout that CREATOR expects to read back.
     */
    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (this) {
            is ResendState -> parcel.run {
                writeInt(0)
                writeLong(startMillis)
                // No endMillis is written, because ResendState always passes 0 to TimedState.
                writeInt(kind)
            }
            is RepeatState -> parcel.run {
                writeInt(1)
                writeLong(startMillis)
                writeLong(endMillis)
                writeInt(kind)
            }
            is CountedState -> parcel.run {
                writeInt(7)
                writeLong(startMillis)
                writeLong(endMillis)
                writeInt(kind)
            }
            is DelayState -> parcel.run {
                writeInt(2)
                writeLong(delay)
            }
            is WindowState -> parcel.run {
                writeInt(3)
                writeLong(startMillis)
                writeLong(endMillis)
            }
            is LabeledState -> parcel.run {
                writeInt(6)
                writeLong(startMillis)
                writeLong(endMillis)
                writeInt(kind)
                writeString(value)
            }
            is TimedKindState -> parcel.run {
                writeInt(4)
                writeLong(startMillis)
                writeLong(endMillis)
                writeInt(kind)
            }
            is TaggedKindState -> parcel.run {
                writeInt(5)
                writeLong(startMillis)
                writeLong(endMillis)
                writeInt(kind)
                writeString(tag)
            }
            is FlagState -> parcel.run {
                writeInt(8)
                // The boolean goes out as one byte, 1 or 0, and the reader treats any nonzero byte
                // as true.
                writeByte((if (enabled) 1 else 0).toByte())
            }
            is MobileIdState -> parcel.run {
                writeInt(10)
                writeParcelable(screenType, flags)
            }
            is SmsCodeState -> parcel.run {
                writeInt(9)
                writeString(text)
                writeLong(timestamp)
                writeString(hint)
                writeByte((if (isMasked) 1 else 0).toByte())
                writeByte((if (isVoiceExperiment) 1 else 0).toByte())
            }
            is CodeInputState -> parcel.run {
                writeInt(11)
                writeString(value)
            }
            is IntervalState -> parcel.run {
                writeInt(12)
                writeLong(startMillis)
                writeLong(endMillis)
            }
            // states without a parcel tag write nothing
            else -> return
        }
        // Written after the fields so CREATOR can read it last; the else branch returns before
        // reaching this line.
        parcel.writeParcelable(previous, flags)
    }

    /**
     * kind is set once and is final, so LabeledState passes it up rather than overriding it.
     */
    open class TimedKindState(final override val kind: Int, startMillis: Long, endMillis: Long) : TimedState(startMillis, endMillis) {
        override fun nextState(): CodeState = DelayState()
    }

    class TaggedKindState(
        val tag: String? = "",
        startMillis: Long = System.currentTimeMillis(),
        endMillis: Long = ONE_MINUTE_MILLIS,
        override val kind: Int = 6
    ) : TimedState(startMillis, endMillis) {

        override fun nextState(): CodeState = DelayState(0L)
    }

    class LabeledState(val value: String, startMillis: Long, endMillis: Long, kind: Int) :
        TimedKindState(kind, startMillis, endMillis) {

        override fun nextState(): CodeState = DelayState()
    }

    class ResendState(startMillis: Long, override val kind: Int) : TimedState(startMillis, 0) {
        override fun nextState(): CodeState = DelayState(0L)
    }

    class RepeatState(override val kind: Int = 6, startMillis: Long, endMillis: Long = ONE_MINUTE_MILLIS) :
        TimedState(startMillis, endMillis) {

        override fun nextState(): CodeState = DelayState()
    }

    class DelayState @JvmOverloads constructor(val delay: Long = ONE_MINUTE_MILLIS) : CodeState() {
        /**
         * The delay becomes endMillis of the new RepeatState: DelayState() gives kind 6,
         * startMillis now and endMillis 60000, while DelayState(0L) gives endMillis 0.
         */
        override fun nextState(): CodeState = RepeatState(startMillis = System.currentTimeMillis(), endMillis = delay)
    }

    class SmsCodeState(val text: String, val timestamp: Long, val hint: String, val isMasked: Boolean, val isVoiceExperiment: Boolean) : CodeState() {
        override fun nextState(): CodeState = DelayState(0L)
    }

    class CodeInputState(val value: String) : CodeState() {
        override fun nextState(): CodeState = DelayState(0L)
    }

    class IntervalState(startMillis: Long, endMillis: Long) : TimedState(startMillis, endMillis) {
        override fun nextState(): CodeState = DelayState(0L)
    }

    class WindowState(startMillis: Long, endMillis: Long) : TimedState(startMillis, endMillis) {
        override fun nextState(): CodeState = DelayState(0L)
    }

    class CountedState(override val kind: Int, startMillis: Long, endMillis: Long) : TimedState(startMillis, endMillis) {
        /**
         * Takes startMillis before kind, the reverse of the primary constructor, and sets
         * endMillis to 0.
         */
        constructor(startMillis: Long, kind: Int) : this(kind, startMillis, 0L)

        override fun nextState(): CodeState = DelayState(0L)
    }

    class FlagState(val enabled: Boolean) : CodeState() {
        override fun nextState(): CodeState = DelayState(0L)
    }

    class MobileIdState(val screenType: MobileIdScreenType?) : CodeState() {
        override fun nextState(): CodeState = DelayState(0L)
    }

    abstract class TimedState(val startMillis: Long, val endMillis: Long) : CodeState()
}
