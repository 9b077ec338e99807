/*
 * Models a birthday widget response: a required title plus optional images, subtitle, mini app,
 * lottie background URL, button, coupon list and item list, filled by Gson from the SerializedName
 * keys. Parcel support writes fields in declaration order, and CREATOR reads them in the same
 * order. Images and miniapp go through writeParcelable with their class names. Button, coupons and
 * items are written directly by their own writeToParcel and read back by their concrete CREATORs,
 * so their types are fixed on both sides.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import app.apps.dto.ApplicationDto

data class BirthdayResponseDto(
    /**
     * Заголовок.
     */
    @SerializedName("title")
    val title: String,
    /**
     * Изображения.
     */
    @SerializedName("image")
    val image: List<BaseImageDto>? = null,
    /**
     * Текст под основным заголовком.
     */
    @SerializedName("subtitle")
    val subtitle: String? = null,
    /**
     * Мини-приложение.
     */
    @SerializedName("miniapp")
    val miniapp: ApplicationDto? = null,
    /**
     * URL фоновой lottie-анимации.
     */
    @SerializedName("backgroung_lottie_url")
    val backgroundLottieUrl: String? = null,
    /**
     * Кнопка.
     */
    @SerializedName("button")
    val button: WidgetButton? = null,
    /**
     * Список купонов.
     */
    @SerializedName("coupons")
    val coupons: List<BirthdayItemDto>? = null,
    /**
     * Массив элементов.
     */
    @SerializedName("items")
    val items: List<BirthdayItemDto>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // title is non-null in the constructor, and createFromParcel relies on that by reading it
        // with a non-null assertion.
        writeString(title)
        if (image == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(image.size)
            image.forEach { writeParcelable(it, flags) }
        }
        writeString(subtitle)
        // miniapp may be null; writeParcelable encodes that case, so no separate flag is written.
        writeParcelable(miniapp, flags)
        writeString(backgroundLottieUrl)
        // button is written inline without a class name, so a flag of 0 or 1 marks whether
        // WidgetButton.CREATOR must run on read.
        if (button == null) {
            writeInt(0)
        } else {
            writeInt(1)
            button.writeToParcel(out, flags)
        }
        // coupons and items share one layout: 0 for null, otherwise 1, the count, then each
        // BirthdayItemDto inline; an empty list writes 1 then 0, so it reads back as an empty list
        // rather than null.
        if (coupons == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(coupons.size)
            coupons.forEach { it.writeToParcel(out, flags) }
        }
        if (items == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(items.size)
            items.forEach { it.writeToParcel(out, flags) }
        }
    }

    override fun toString() = buildString {
        append("SuperAppGetBirthdayResponseDto")
        append("(")
        append("title=")
        append("$title")
        append(", ")
        append("image=")
        append("$image")
        append(", ")
        append("subtitle=")
        append("$subtitle")
        append(", ")
        append("miniapp=")
        append("$miniapp")
        append(", ")
        append("backgroungLottieUrl=")
        append("$backgroundLottieUrl")
        append(", ")
        append("button=")
        append("$button")
        append(", ")
        append("coupons=")
        append("$coupons")
        append(", ")
        append("items=")
        append("$items")
        append(")")
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BirthdayResponseDto> = object : Parcelable.Creator<BirthdayResponseDto> {
            // Reads follow writeToParcel step for step; reading a flag and then skipping its
            // matching value would shift every later field.
            override fun createFromParcel(parcel: Parcel) = BirthdayResponseDto(
                title = parcel.readString()!!,
                image = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // Элементы читаются как есть, без проверки на null
                    val list = ArrayList<BaseImageDto?>(size)
                    repeat(size) {
                        list.add(parcel.readParcelable(BirthdayResponseDto::class.java.classLoader))
                    }
                    list as List<BaseImageDto>
                },
                subtitle = parcel.readString(),
                miniapp = parcel.readParcelable(BirthdayResponseDto::class.java.classLoader),
                backgroundLottieUrl = parcel.readString(),
                button = if (parcel.readInt() == 0) null else WidgetButton.CREATOR.createFromParcel(parcel),
                coupons = if (parcel.readInt() == 0) null else {
                    // The count read here bounds the loop; each coupon is parsed by
                    // BirthdayItemDto.CREATOR directly, since no class name was written.
                    val size = parcel.readInt()
                    val list = ArrayList<BirthdayItemDto>(size)
                    repeat(size) { list.add(BirthdayItemDto.CREATOR.createFromParcel(parcel)) }
                    list
                },
                items = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<BirthdayItemDto>(size)
                    repeat(size) { list.add(BirthdayItemDto.CREATOR.createFromParcel(parcel)) }
                    list
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<BirthdayResponseDto?>(size)
        }
    }
}
