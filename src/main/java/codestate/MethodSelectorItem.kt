/*
 * Defines a sealed family of items that can be written to and read back from Android Parcels. Each
 * subclass pairs writeToParcel with a nested Parcelable.Creator that reads the same fields back in
 * the same order. Every item that carries a code length also returns it as kind. Items without
 * data still write one placeholder int, which their creator reads and discards. MobileIdScreenItem
 * puts a presence flag before its optional screen type, and SkipItem always decodes to one shared
 * instance.
 */
package codestate

import android.os.Parcel
import android.os.Parcelable

import com.vk.auth.verification.otp.method_selector.mobile.id.MobileIdScreenType

/**
 * Because the class is sealed, a when over MethodSelectorItem can cover every subclass without an
 * else branch.
 */
sealed class MethodSelectorItem : ParcelableItem() {
    class EmptyItem : MethodSelectorItem() {

        companion object {
            @JvmField
            val CREATOR = EmptyCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value 1 carries no data, but createFromParcel must read it back so that the
            // parcel position stays aligned for whatever is read after this item.
            dest.writeInt(1)
        }

        class EmptyCreator : Parcelable.Creator<EmptyItem> {
            override fun createFromParcel(source: Parcel): EmptyItem {
                // The placeholder is read and discarded, and every decode builds a new EmptyItem.
                source.readInt()
                return EmptyItem()
            }

            /**
             * Returns an array of size slots, all null; the Parcel machinery fills them when it
             * reads typed arrays.
             */
            override fun newArray(size: Int) = arrayOfNulls<EmptyItem>(size)
        }
    }

    class PhoneMaskItem(val codeLength: Int, val phoneMask: String) : MethodSelectorItem() {

        companion object {
            @JvmField
            val CREATOR = PhoneMaskCreator()
        }

        /**
         * kind mirrors the code length, so PhoneMaskItem(6, mask).kind is 6.
         */
        override val kind get() = codeLength

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The write order, codeLength then phoneMask, must match the read order in
            // PhoneMaskCreator.
            dest.writeInt(codeLength)
            dest.writeString(phoneMask)
        }

        class PhoneMaskCreator : Parcelable.Creator<PhoneMaskItem> {
            /**
             * The !! throws NullPointerException if the string slot holds null; the writer never
             * stores null there, because phoneMask is a non-null String.
             */
            override fun createFromParcel(source: Parcel) =
                PhoneMaskItem(source.readInt(), source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PhoneMaskItem>(size)
        }
    }

    class EmailMaskItem(val codeLength: Int, val emailMask: String) : MethodSelectorItem() {

        companion object {
            @JvmField
            val CREATOR = EmailMaskCreator()
        }

        /**
         * Same rule as the phone items: kind returns codeLength.
         */
        override val kind get() = codeLength

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(codeLength)
            dest.writeString(emailMask)
        }

        class EmailMaskCreator : Parcelable.Creator<EmailMaskItem> {
            /**
             * Reads codeLength first, then the mask, in the order writeToParcel used.
             */
            override fun createFromParcel(source: Parcel) =
                EmailMaskItem(source.readInt(), source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<EmailMaskItem>(size)
        }
    }

    class CallPhoneItem(
        val phoneToCall: String,
        val timeout: Long,
        val userPhoneMask: String,
        val smsFallback: Boolean
    ) : MethodSelectorItem() {

        companion object {
            @JvmField
            val CREATOR = CallPhoneCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The fields are written as string, long, string, int, and smsFallback is encoded as 1 or
         * 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(phoneToCall)
            dest.writeLong(timeout)
            dest.writeString(userPhoneMask)
            dest.writeInt(if (smsFallback) 1 else 0)
        }

        class CallPhoneCreator : Parcelable.Creator<CallPhoneItem> {
            /**
             * Kotlin evaluates the arguments left to right, so the reads follow the write order
             * exactly; any non-zero final int becomes true.
             */
            override fun createFromParcel(source: Parcel) = CallPhoneItem(
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<CallPhoneItem>(size)
        }
    }

    class PhoneMaskRetryItem(val codeLength: Int, val phoneMask: String) : MethodSelectorItem() {

        companion object {
            @JvmField
            val CREATOR = PhoneMaskRetryCreator()
        }

        override val kind get() = codeLength

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(codeLength)
            dest.writeString(phoneMask)
        }

        class PhoneMaskRetryCreator : Parcelable.Creator<PhoneMaskRetryItem> {
            override fun createFromParcel(source: Parcel) =
                PhoneMaskRetryItem(source.readInt(), source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PhoneMaskRetryItem>(size)
        }
    }

    class MobileIdScreenItem(
        val screenType: MobileIdScreenType?
    ) : MethodSelectorItem() {

        companion object {
            @JvmField
            val CREATOR = MobileIdScreenCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null screenType writes only 0. Otherwise the code writes 1 followed by the screen
            // type's own fields, so the reader knows whether a nested object follows.
            if (screenType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                screenType.writeToParcel(dest, flags)
            }
        }

        class MobileIdScreenCreator : Parcelable.Creator<MobileIdScreenItem> {
            override fun createFromParcel(source: Parcel) = MobileIdScreenItem(
                if (source.readInt() == 0) {
                    null
                } else {
                    MobileIdScreenType.CREATOR.createFromParcel(source)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<MobileIdScreenItem>(size)
        }
    }


    class PhoneMaskSentItem(val codeLength: Int, val phoneMask: String) : MethodSelectorItem() {

        companion object {
            @JvmField
            val CREATOR = PhoneMaskSentCreator()
        }

        override val kind get() = codeLength

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(codeLength)
            dest.writeString(phoneMask)
        }

        class PhoneMaskSentCreator : Parcelable.Creator<PhoneMaskSentItem> {
            override fun createFromParcel(source: Parcel) =
                PhoneMaskSentItem(source.readInt(), source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PhoneMaskSentItem>(size)
        }
    }

    class SkipItem : MethodSelectorItem() {

        companion object {
            /**
             * SkipCreator returns this shared object, so every decoded SkipItem is this same
             * instance; calling the constructor directly still produces separate objects.
             */
            @JvmField
            val instance = SkipItem()

            @JvmField
            val CREATOR = SkipCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class SkipCreator : Parcelable.Creator<SkipItem> {
            override fun createFromParcel(source: Parcel): SkipItem {
                // Only the placeholder written by writeToParcel is read here, which keeps the
                // parcel position aligned.
                val unused = source.readInt()
                return instance
            }

            override fun newArray(size: Int) = arrayOfNulls<SkipItem>(size)
        }
    }

    class ToggleItem(val enabled: Boolean) : MethodSelectorItem() {

        companion object {
            @JvmField
            val CREATOR = ToggleCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Boolean is stored as an int because the item writes no boolean slot.
            dest.writeInt(if (enabled) 1 else 0)
        }

        class ToggleCreator : Parcelable.Creator<ToggleItem> {
            /**
             * Any non-zero int decodes to true, and only 0 decodes to false.
             */
            override fun createFromParcel(source: Parcel) = ToggleItem(source.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<ToggleItem>(size)
        }
    }

    class CountdownItem(val codeLength: Int) : MethodSelectorItem() {

        companion object {
            @JvmField
            val CREATOR = CountdownCreator()
        }

        /**
         * kind returns the code length. This item writes nothing else, so codeLength is its whole
         * parcel body.
         */
        override val kind get() = codeLength

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(codeLength)
        }

        class CountdownCreator : Parcelable.Creator<CountdownItem> {
            override fun createFromParcel(source: Parcel) = CountdownItem(source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<CountdownItem>(size)
        }
    }

    class DoneItem : MethodSelectorItem() {

        companion object {
            @JvmField
            val CREATOR = DoneCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // DoneItem writes the same placeholder as SkipItem.
            dest.writeInt(1)
        }

        class DoneCreator : Parcelable.Creator<DoneItem> {
            override fun createFromParcel(source: Parcel): DoneItem {
                // Unlike SkipCreator, this creator builds a new DoneItem on each decode.
                val unused = source.readInt()
                return DoneItem()
            }

            override fun newArray(size: Int) = arrayOfNulls<DoneItem>(size)
        }
    }

    class PhoneMaskLengthItem(val codeLength: Int, val phoneMask: String) : MethodSelectorItem() {

        companion object {
            @JvmField
            val CREATOR = PhoneMaskLengthCreator()
        }

        override val kind get() = codeLength

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // PhoneMaskLengthCreator reads these two fields back in this order.
            dest.writeInt(codeLength)
            dest.writeString(phoneMask)
        }

        class PhoneMaskLengthCreator : Parcelable.Creator<PhoneMaskLengthItem> {
            override fun createFromParcel(source: Parcel) =
                PhoneMaskLengthItem(source.readInt(), source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PhoneMaskLengthItem>(size)
        }
    }
}
