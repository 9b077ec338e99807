/*
 * Holds one NFT item from a list response, filled by Gson from the JSON keys named in each
 * SerializedName, with every field nullable and null when its key is absent. The same object can
 * also pass between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and NftListItemCreator reads them back in exactly that order, so the two must change
 * together. Strings and the owner id carry their own null marker, while nested objects, booleans,
 * lists and the enum are preceded by an int flag: 0 for null, 1 for present.
 */
package com.vk.api.generated.nft.dto

import com.google.gson.annotations.SerializedName
import nft.AdConfig
import nft.NftCollection
import nft.NftOrigin
import nft.NftTag
import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.photos.dto.PhotosPhotoDto
import com.vk.dto.common.id.UserId

/**
 * @param ownerId - Nft item user id
 * @param nftPublicId - Nft item ID
 * @param photo - Nft item photo
 * @param title - Nft item title
 * @param author - Nft item author
 * @param description - Nft item description
 * @param blockchainName - Nft item's blockchain name
 * @param contractId - Nft item's contract ID
 * @param tokenId - Nft item's token ID
 * @param metadata - Nft item metadata
 * @param nftOwnerName - Nft item ower name
 * @param nftOwnerAvatar100 - Nft item ower avatar 100x100
 * @param nftOwnerHref - Nft item ower href
 * @param nftPreview - Nft preview url
 * @param nftOwnerAvatarIsNft - Nft avatar flag
 * @param nftAppLogo - Nft item app logo
 * @param origins - Nft item origins list
 * @param tags - Nft item tags list
 * @param nftCollectionOuterTitle - Nft item collection title
 * @param nftCollectionOuterLink - Nft item collection address
 * @param nftTokenOuterLink - Nft item address
 * @param nftTokenScannerLink - Nft item scanner link
 * @param nftCollection - Nft collection
 * @param isPublished - Is published
 * @param lockSetAvatar - Is avatar locked
 */
data class NftGetListItemDto(
    @SerializedName("owner_id")
    private val ownerId: UserId? = null,
    @SerializedName("wallet_public_id")
    private val walletPublicId: String? = null,
    @SerializedName("nft_public_id")
    private val nftPublicId: String? = null,
    @SerializedName("photo")
    private val photo: PhotosPhotoDto? = null,
    @SerializedName("title")
    private val title: String? = null,
    @SerializedName("author")
    private val author: String? = null,
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("blockchain_name")
    private val blockchainName: String? = null,
    @SerializedName("contract_id")
    private val contractId: String? = null,
    @SerializedName("token_id")
    private val tokenId: String? = null,
    @SerializedName("metadata")
    private val metadata: Any? = null,
    @SerializedName("nft_owner_name")
    private val nftOwnerName: String? = null,
    @SerializedName("nft_owner_avatar_100")
    private val nftOwnerAvatar100: String? = null,
    @SerializedName("nft_owner_href")
    private val nftOwnerHref: String? = null,
    @SerializedName("nft_preview")
    private val nftPreview: String? = null,
    @SerializedName("nft_owner_avatar_is_nft")
    private val nftOwnerAvatarIsNft: Boolean? = null,
    @SerializedName("nft_app_logo")
    private val nftAppLogo: String? = null,
    @SerializedName("origins")
    private val origins: List<NftOrigin>? = null,
    @SerializedName("tags")
    private val tags: List<NftTag>? = null,
    @SerializedName("nft_collection_outer_title")
    private val nftCollectionOuterTitle: String? = null,
    @SerializedName("nft_collection_outer_link")
    private val nftCollectionOuterLink: String? = null,
    @SerializedName("nft_token_outer_link")
    private val nftTokenOuterLink: String? = null,
    @SerializedName("nft_token_scanner_link")
    private val nftTokenScannerLink: String? = null,
    @SerializedName("nft_collection")
    private val nftCollection: NftCollection? = null,
    @SerializedName("is_published")
    private val isPublished: Boolean? = null,
    @SerializedName("lock_set_avatar")
    private val lockSetAvatar: Boolean? = null,
    @SerializedName("attachment_presentation_mode")
    private val attachmentPresentationMode: AttachmentPresentationModeDto? = null,
    @SerializedName("photo_max_size_data")
    private val photoMaxSizeData: AdConfig? = null
) : Parcelable {
    // Display mode for attachments. Gson maps the JSON strings "single" and "standard" to these
    // constants through their SerializedName annotations, and value keeps that wire string. The
    // enum is Parcelable so the outer class can write it inline.
    enum class AttachmentPresentationModeDto(val value: String) : Parcelable {
        @SerializedName("single")
        SINGLE("single"),

        @SerializedName("standard")
        STANDARD("standard");

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AttachmentPresentationModeDto> = AttachmentModeCreator()
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes the constant's name, such as "STANDARD", not its wire value "standard"; the
         * reader depends on this because valueOf matches names only.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        class AttachmentModeCreator : Parcelable.Creator<AttachmentPresentationModeDto> {
            /**
             * Rebuilds the constant from the stored name. valueOf throws IllegalArgumentException
             * for a name that no constant has, and the !! throws if the parcel holds a null
             * string.
             */
            override fun createFromParcel(parcel: Parcel): AttachmentPresentationModeDto =
                AttachmentPresentationModeDto.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<AttachmentPresentationModeDto?> = arrayOfNulls(size)
        }
    }

    // Reads fields in the order writeToParcel writes them. Each read advances the parcel position,
    // so one missing or extra read shifts every later field.
    class NftListItemCreator : Parcelable.Creator<NftGetListItemDto> {
        override fun createFromParcel(parcel: Parcel): NftGetListItemDto {
            // Kotlin evaluates named arguments in the order they are written here, not in the
            // constructor's parameter order. That keeps each read call consuming the next value in
            // the parcel.
            return NftGetListItemDto(
                ownerId = parcel.readParcelable(NftGetListItemDto::class.java.classLoader),
                walletPublicId = parcel.readString(),
                nftPublicId = parcel.readString(),
                photo = if (parcel.readInt() == 0) null else PhotosPhotoDto.CREATOR.createFromParcel(parcel),
                title = parcel.readString(),
                author = parcel.readString(),
                description = parcel.readString(),
                blockchainName = parcel.readString(),
                contractId = parcel.readString(),
                tokenId = parcel.readString(),
                metadata = parcel.readValue(NftGetListItemDto::class.java.classLoader),
                nftOwnerName = parcel.readString(),
                nftOwnerAvatar100 = parcel.readString(),
                nftOwnerHref = parcel.readString(),
                nftPreview = parcel.readString(),
                nftOwnerAvatarIsNft = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                nftAppLogo = parcel.readString(),
                origins = if (parcel.readInt() == 0) null else {
                    // element count followed by each element
                    val size = parcel.readInt()
                    // size is the count written by writeToParcel. For an empty list it is 0, the
                    // loop body never runs, and an empty list comes back distinct from null. For
                    // example, two origins arrive as 1, 2, then the fields of each origin.
                    val list = ArrayList<NftOrigin>(size)
                    var index = 0
                    // Each createFromParcel call consumes exactly one element's fields, so index
                    // counts elements, not bytes.
                    while (index != size) {
                        list.add(NftOrigin.CREATOR.createFromParcel(parcel))
                        index++
                    }
                    list
                },
                tags = if (parcel.readInt() == 0) null else {
                    // Same layout as origins: the presence flag has already been read, then comes
                    // the count, then each NftTag in order.
                    val size = parcel.readInt()
                    val list = ArrayList<NftTag>(size)
                    var index = 0
                    while (index != size) {
                        list.add(NftTag.CREATOR.createFromParcel(parcel))
                        index++
                    }
                    list
                },
                nftCollectionOuterTitle = parcel.readString(),
                nftCollectionOuterLink = parcel.readString(),
                nftTokenOuterLink = parcel.readString(),
                nftTokenScannerLink = parcel.readString(),
                nftCollection = if (parcel.readInt() == 0) null else NftCollection.CREATOR.createFromParcel(
                    parcel,
                ),
                isPublished = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                lockSetAvatar = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                attachmentPresentationMode = if (parcel.readInt() == 0) null else AttachmentPresentationModeDto.CREATOR.createFromParcel(
                    parcel,
                ),
                photoMaxSizeData = if (parcel.readInt() == 0) null else AdConfig.CREATOR.createFromParcel(
                    parcel,
                ),
            )
        }

        /**
         * Lets Android allocate typed arrays of this class, with every slot null.
         */
        override fun newArray(size: Int): Array<NftGetListItemDto?> = arrayOfNulls(size)
    }

    // Secondary constructor with no arguments and every field null; Gson calls a no-argument
    // constructor when a class has one.
    constructor() : this(
        ownerId = null,
        walletPublicId = null,
        nftPublicId = null,
        photo = null,
        title = null,
        author = null,
        description = null,
        blockchainName = null,
        contractId = null,
        tokenId = null,
        metadata = null,
        nftOwnerName = null,
        nftOwnerAvatar100 = null,
        nftOwnerHref = null,
        nftPreview = null,
        nftOwnerAvatarIsNft = null,
        nftAppLogo = null,
        origins = null,
        tags = null,
        nftCollectionOuterTitle = null,
        nftCollectionOuterLink = null,
        nftTokenOuterLink = null,
        nftTokenScannerLink = null,
        nftCollection = null,
        isPublished = null,
        lockSetAvatar = null,
        attachmentPresentationMode = null,
        photoMaxSizeData = null,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores ownerId's class name before its contents, or a null marker
        // instead. That is why the reader passes a class loader to readParcelable.
        parcel.writeParcelable(ownerId, flags)
        parcel.writeString(walletPublicId)
        parcel.writeString(nftPublicId)
        // Nested objects get a presence flag first because their own writeToParcel cannot express
        // null. The reader checks that int before calling the nested CREATOR.
        if (photo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            photo.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeString(author)
        parcel.writeString(description)
        parcel.writeString(blockchainName)
        parcel.writeString(contractId)
        parcel.writeString(tokenId)
        // metadata has type Any?, so writeValue records a type tag with the value, and readValue
        // uses that tag to rebuild the object. A value of a type Parcel cannot write makes
        // writeValue throw.
        parcel.writeValue(metadata)
        parcel.writeString(nftOwnerName)
        parcel.writeString(nftOwnerAvatar100)
        parcel.writeString(nftOwnerHref)
        parcel.writeString(nftPreview)
        // Nullable booleans use two ints: null writes 0, true writes 1 then 1, and false writes 1
        // then 0. The reader treats the second int as true when it is nonzero.
        if (nftOwnerAvatarIsNft == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (nftOwnerAvatarIsNft) 1 else 0)
        }
        parcel.writeString(nftAppLogo)
        // Lists write the flag, the size, then each element, mirroring the loop in
        // NftListItemCreator; an empty list writes 1 then 0.
        if (origins == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(origins.size)
            for (item in origins) item.writeToParcel(parcel, flags)
        }
        if (tags == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (item in tags) item.writeToParcel(parcel, flags)
        }
        parcel.writeString(nftCollectionOuterTitle)
        parcel.writeString(nftCollectionOuterLink)
        parcel.writeString(nftTokenOuterLink)
        parcel.writeString(nftTokenScannerLink)
        if (nftCollection == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            nftCollection.writeToParcel(parcel, flags)
        }
        if (isPublished == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPublished) 1 else 0)
        }
        if (lockSetAvatar == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (lockSetAvatar) 1 else 0)
        }
        // After the flag, the enum writes itself as its name, which AttachmentModeCreator reads
        // back.
        if (attachmentPresentationMode == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            attachmentPresentationMode.writeToParcel(parcel, flags)
        }
        // This is the last field written, so it must also stay last in createFromParcel.
        if (photoMaxSizeData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            photoMaxSizeData.writeToParcel(parcel, flags)
        }
    }

    companion object {

        /**
         * Framework entry point for unparcelling this class; it must stay a static field named
         * CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NftGetListItemDto> = NftListItemCreator()
    }
}
