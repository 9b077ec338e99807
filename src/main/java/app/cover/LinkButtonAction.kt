/*
 * Carries a button action that arrives as JSON and is passed between Android components as a
 * Parcelable. Gson fills each field from its @SerializedName key. writeToParcel flattens the
 * fields in a fixed order, and LinkButtonActionCreator rebuilds an instance by reading that same
 * order back. Nested objects such as MarketWrite, ShareOptions and MarketEditAlbumInfo write
 * themselves and are read back through their own CREATOR fields, so their parcel layouts form part
 * of this one.
 */
package app.cover

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseLinkButtonActionModalPageDto
import com.vk.api.generated.base.dto.BaseLinkButtonActionTypeDto
import com.vk.api.generated.base.dto.BaseLinkButtonStyleDto
import com.vk.api.generated.base.dto.BaseOwnerButtonActionTargetDto
import com.vk.dto.common.id.UserId
import amp.Amp

/**
 * Only actionType is required; every other field defaults to null, which is what it holds when its
 * JSON key is absent.
 */
data class LinkButtonAction(
    @SerializedName(value = "type")
    private val actionType: BaseLinkButtonActionTypeDto,
    @SerializedName(value = "away_params")
    private val awayParams: Any? = null,
    @SerializedName(value = "group_id")
    private val groupId: UserId? = null,
    @SerializedName(value = "target")
    private val target: BaseOwnerButtonActionTargetDto? = null,
    @SerializedName(value = "market_write")
    private val marketWrite: MarketWrite? = null,
    @SerializedName(value = "call")
    private val call: BridgeProvider? = null,
    @SerializedName(value = "modal_page")
    private val modalPage: BaseLinkButtonActionModalPageDto? = null,
    @SerializedName(value = "perform_action_with_url")
    private val performActionWithUrl: PerformActionWithUrl? = null,
    @SerializedName(value = "url")
    private val url: String? = null,
    @SerializedName(value = "consume_reason")
    private val consumeReason: String? = null,
    @SerializedName(value = "jwt")
    private val jwt: String? = null,
    @SerializedName(value = "share_options")
    private val shareOptions: ShareOptions? = null,
    @SerializedName(value = "amp")
    private val amp: Amp? = null,
    @SerializedName(value = "market_edit_album_info")
    private val marketEditAlbumInfo: MarketEditAlbumInfo? = null,
    @SerializedName(value = "style")
    private val style: BaseLinkButtonStyleDto? = null
) : Parcelable {

    /**
     * The write order here is the read order in createFromParcel. Adding, removing or moving a
     * field means changing both, or every later field is read from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // actionType is non-null, so it is written with no presence flag in front of it.
        actionType.writeToParcel(out, flags)
        // writeValue stores a type tag with the value, so readValue can restore whatever object
        // awayParams holds, null included.
        out.writeValue(awayParams)
        // writeParcelable records null by itself, so groupId needs no extra flag.
        out.writeParcelable(groupId, flags)
        // Each nullable nested object gets a presence int: 0 for null, or 1 followed by the
        // object's own fields. For example, if target is null and marketWrite is set, this writes
        // 0, then 1 and the MarketWrite data; the creator reads 0 and yields null, then reads 1
        // and calls MarketWrite.CREATOR.
        if(target == null) out.writeInt(0) else { out.writeInt(1); target.writeToParcel(out, flags) }
        if(marketWrite == null) out.writeInt(0) else { out.writeInt(1); marketWrite.writeToParcel(out, flags) }
        if(call == null) out.writeInt(0) else { out.writeInt(1); call.writeToParcel(out, flags) }
        if(modalPage == null) out.writeInt(0) else { out.writeInt(1); modalPage.writeToParcel(out, flags) }
        if(performActionWithUrl == null) out.writeInt(0) else { out.writeInt(1); performActionWithUrl.writeToParcel(out, flags) }
        // writeString handles null, so the three strings carry no flag.
        out.writeString(url)
        out.writeString(consumeReason)
        out.writeString(jwt)
        if(shareOptions == null) out.writeInt(0) else { out.writeInt(1); shareOptions.writeToParcel(out, flags) }
        if(amp == null) out.writeInt(0) else { out.writeInt(1); amp.writeToParcel(out, flags) }
        if(marketEditAlbumInfo == null) out.writeInt(0) else { out.writeInt(1); marketEditAlbumInfo.writeToParcel(out, flags) }
        if(style == null) out.writeInt(0) else { out.writeInt(1); style.writeToParcel(out, flags) }
    }

    /**
     * Returns 0, so no field is reported as holding a file descriptor.
     */
    override fun describeContents() = 0

    class LinkButtonActionCreator : Parcelable.Creator<LinkButtonAction> {
        /**
         * Arguments follow both the constructor's parameter order and the write order in
         * writeToParcel. Each readInt() consumes the presence flag written before a nested object,
         * and any non-zero flag counts as present.
         */
        override fun createFromParcel(i: Parcel) = LinkButtonAction(
            BaseLinkButtonActionTypeDto.CREATOR.createFromParcel(i),
            i.readValue(LinkButtonAction::class.java.classLoader),
            i.readParcelable<UserId?>(LinkButtonAction::class.java.classLoader),
            if(i.readInt() == 0) null else BaseOwnerButtonActionTargetDto.CREATOR.createFromParcel(i),
            if(i.readInt() == 0) null else MarketWrite.CREATOR.createFromParcel(i),
            if(i.readInt() == 0) null else BridgeProvider.CREATOR.createFromParcel(i),
            if(i.readInt() == 0) null else BaseLinkButtonActionModalPageDto.CREATOR.createFromParcel(i),
            if(i.readInt() == 0) null else PerformActionWithUrl.CREATOR.createFromParcel(i),
            i.readString(),
            i.readString(),
            i.readString(),
            if(i.readInt() == 0) null else ShareOptions.CREATOR.createFromParcel(i),
            if(i.readInt() == 0) null else Amp.CREATOR.createFromParcel(i),
            if(i.readInt() == 0) null else MarketEditAlbumInfo.CREATOR.createFromParcel(i),
            if(i.readInt() == 0) null else BaseLinkButtonStyleDto.CREATOR.createFromParcel(i),
        )

        override fun newArray(size: Int): Array<LinkButtonAction?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        return "BaseLinkButtonActionDto(type=$actionType, awayParams=$awayParams, groupId=$groupId, " +
                "target=$target, marketWrite=$marketWrite, call=$call, modalPage=$modalPage, " +
                "performActionWithUrl=$performActionWithUrl, url=$url, consumeReason=$consumeReason, " +
                "jwt=$jwt, shareOptions=$shareOptions, amp=$amp, marketEditAlbumInfo=$marketEditAlbumInfo, " +
                "style=$style)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkButtonAction> = LinkButtonActionCreator()
    }
}
