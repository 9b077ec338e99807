/*
 * Holds one user's account-settings profile: Gson maps it from JSON through the @SerializedName
 * keys, and as an Android Parcelable it can be written to and rebuilt from a Parcel. Data enters
 * from JSON or through CREATOR.createFromParcel and leaves through writeToParcel, and those two
 * must touch the fields in exactly the same order and encoding. Equality, hashing and string
 * output are written by hand over the full property list, so a new property must be added to the
 * constructor, equals, hashCode, toString, writeToParcel and createFromParcel together. A profile
 * can nest another through primaryProfile, and equals, hashCode, toString and both parcel
 * directions recurse into it.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.cover.CategoryDto
import app.cover.SectionDto
import users.RelationUserDto
import users.UserConnectionsDto
import users.UserPersonalDto
import com.vk.api.generated.account.dto.AccountUserSettingsVerificationProfileDto
import com.vk.api.generated.account.dto.AccountUserSettingsVerificationStatusDto
import com.vk.api.generated.audio.dto.AudioAudioDto
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BaseSexDto
import com.vk.api.generated.users.dto.UsersUserRelationDto
import com.vk.dto.common.id.UserId

/**
 * The constructor is the only way to build an instance, and createFromParcel passes every property
 * to it by name. Only id, homeTown and status are non-null types, which is why the parcel reader
 * asserts them with !! and hashCode calls hashCode on them without a null check. Most properties
 * are private, so code outside the class can reach only id, photo200, tokenPayload, userHash,
 * firstName, lastName and phone.
 */
class AccountUserSettingsDto(
    @SerializedName("id")
    val id: UserId,
    @SerializedName("home_town")
    private val homeTown: String,
    @SerializedName("status")
    private val status: String,
    @SerializedName("nick_name")
    private val nickName: String?,
    @SerializedName("photo_200")
    val photo200: String?,
    @SerializedName("is_service_account")
    private val isServiceAccount: Boolean?,
    @SerializedName("primary_profile")
    private val primaryProfile: AccountUserSettingsDto?,
    @SerializedName("edu_signup_required")
    private val eduSignupRequired: Boolean?,
    @SerializedName("edu_is_parent")
    private val eduIsParent: Boolean?,
    @SerializedName("edu_parent_link_id")
    private val eduParentLinkId: String?,
    @SerializedName("token_payload")
    val tokenPayload: Any?,
    @SerializedName("user_hash")
    val userHash: String?,
    @SerializedName("is_esia_verified")
    private val isEsiaVerified: Boolean?,
    @SerializedName("is_esia_linked")
    private val isEsiaLinked: Boolean?,
    @SerializedName("is_tinkoff_linked")
    private val isTinkoffLinked: Boolean?,
    @SerializedName("is_tinkoff_verified")
    private val isTinkoffVerified: Boolean?,
    @SerializedName("bdate")
    private val bdate: String?,
    @SerializedName("is_verified")
    private val isVerified: Boolean?,
    @SerializedName("mail")
    private val mail: String?,
    @SerializedName("is_sber_verified")
    private val isSberVerified: Boolean?,
    @SerializedName("oauth_linked")
    private val oauthLinked: List<String>?,
    @SerializedName("oauth_verification")
    private val oauthVerification: List<String>?,
    @SerializedName("account_verification_profile")
    private val accountVerificationProfile: AccountUserSettingsVerificationProfileDto?,
    @SerializedName("verification_status")
    private val verificationStatus: AccountUserSettingsVerificationStatusDto?,
    @SerializedName("promo_verifications")
    private val promoVerifications: List<String>?,
    @SerializedName("has_email_for_binding")
    private val hasEmailForBinding: Boolean?,
    @SerializedName("has_email_for_binding_banner")
    private val hasEmailForBindingBanner: Boolean?,
    @SerializedName("botscore")
    private val botscore: Float?,
    @SerializedName("deactivated")
    private val deactivated: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("hidden")
    private val hidden: Int?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("can_access_closed")
    private val canAccessClosed: Boolean?,
    @SerializedName("is_closed")
    private val isClosed: Boolean?,
    @SerializedName("is_cached")
    private val isCached: Boolean?,
    @SerializedName("connections")
    private val connections: UserConnectionsDto?,
    @SerializedName("bdate_visibility")
    private val bdateVisibility: Int?,
    @SerializedName("city")
    private val city: SectionDto?,
    @SerializedName("country")
    private val country: CategoryDto?,
    @SerializedName("contacts")
    private val contacts: AccountContactInfoDto?,
    @SerializedName("maiden_name")
    private val maidenName: String?,
    @SerializedName("name_request")
    private val nameRequest: AccountNameRequestDto?,
    @SerializedName("personal")
    private val personal: UserPersonalDto?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("relation")
    private val relation: UsersUserRelationDto?,
    @SerializedName("relation_partner")
    private val relationPartner: RelationUserDto?,
    @SerializedName("relation_pending")
    private val relationPending: BaseBoolIntDto?,
    @SerializedName("relation_requests")
    private val relationRequests: List<RelationUserDto>?,
    @SerializedName("screen_name")
    private val screenName: String?,
    @SerializedName("sex")
    private val sex: BaseSexDto?,
    @SerializedName("status_audio")
    private val statusAudio: AudioAudioDto?,
    @SerializedName("interests")
    private val interests: OrderConfirmListener?,
    @SerializedName("home")
    private val home: AccountHomeDto?,
    @SerializedName("languages")
    private val languages: List<String>?,
    @SerializedName("is_lovina_promotion_enabled")
    private val isLovinaPromotionEnabled: Boolean?,
) : Parcelable {
    // Returning 0 declares that the flattened form carries no file descriptors that would need
    // special handling by the Parcel.
    override fun describeContents(): Int = 0

    // Two settings objects are equal only when every one of the constructor properties matches
    // under its own equals, checked in declaration order and stopping at the first difference. The
    // list must stay in step with hashCode, or equal objects could hash differently and break
    // hash-based collections.
    override fun equals(other: Any?): Boolean {
        // The identity check returns early for the same instance, which also skips the nested
        // primaryProfile walk.
        if (this === other) return true

        // The class is final by Kotlin default, so this accepts only exact AccountUserSettingsDto
        // instances, and other is smart-cast for the comparisons below.
        if (other !is AccountUserSettingsDto) return false

        if (this.id != other.id) return false
        if (this.homeTown != other.homeTown) return false
        if (this.status != other.status) return false
        if (this.nickName != other.nickName) return false
        if (this.photo200 != other.photo200) return false
        if (this.isServiceAccount != other.isServiceAccount) return false
        // This calls equals on the nested profile, so a chain of primary profiles is compared all
        // the way down, one level per call.
        if (this.primaryProfile != other.primaryProfile) return false
        if (this.eduSignupRequired != other.eduSignupRequired) return false
        if (this.eduIsParent != other.eduIsParent) return false
        if (this.eduParentLinkId != other.eduParentLinkId) return false
        // tokenPayload is typed Any?, so whether two payloads match depends on the equals of
        // whatever runtime type Gson or the Parcel produced for it.
        if (this.tokenPayload != other.tokenPayload) return false
        if (this.userHash != other.userHash) return false
        if (this.isEsiaVerified != other.isEsiaVerified) return false
        if (this.isEsiaLinked != other.isEsiaLinked) return false
        if (this.isTinkoffLinked != other.isTinkoffLinked) return false
        if (this.isTinkoffVerified != other.isTinkoffVerified) return false
        if (this.bdate != other.bdate) return false
        if (this.isVerified != other.isVerified) return false
        if (this.mail != other.mail) return false
        if (this.isSberVerified != other.isSberVerified) return false
        // List equality is element by element in order, so the same strings in a different order
        // make the objects unequal, and a null list differs from an empty one.
        if (this.oauthLinked != other.oauthLinked) return false
        if (this.oauthVerification != other.oauthVerification) return false
        if (this.accountVerificationProfile != other.accountVerificationProfile) return false
        if (this.verificationStatus != other.verificationStatus) return false
        if (this.promoVerifications != other.promoVerifications) return false
        if (this.hasEmailForBinding != other.hasEmailForBinding) return false
        if (this.hasEmailForBindingBanner != other.hasEmailForBindingBanner) return false
        if (this.botscore != other.botscore) return false
        if (this.deactivated != other.deactivated) return false
        if (this.firstName != other.firstName) return false
        if (this.hidden != other.hidden) return false
        if (this.lastName != other.lastName) return false
        if (this.canAccessClosed != other.canAccessClosed) return false
        if (this.isClosed != other.isClosed) return false
        if (this.isCached != other.isCached) return false
        if (this.connections != other.connections) return false
        if (this.bdateVisibility != other.bdateVisibility) return false
        if (this.city != other.city) return false
        if (this.country != other.country) return false
        if (this.contacts != other.contacts) return false
        if (this.maidenName != other.maidenName) return false
        if (this.nameRequest != other.nameRequest) return false
        if (this.personal != other.personal) return false
        if (this.phone != other.phone) return false
        if (this.relation != other.relation) return false
        if (this.relationPartner != other.relationPartner) return false
        if (this.relationPending != other.relationPending) return false
        if (this.relationRequests != other.relationRequests) return false
        if (this.screenName != other.screenName) return false
        if (this.sex != other.sex) return false
        if (this.statusAudio != other.statusAudio) return false
        if (this.interests != other.interests) return false
        if (this.home != other.home) return false
        if (this.languages != other.languages) return false
        if (this.isLovinaPromotionEnabled != other.isLovinaPromotionEnabled) return false

        return true
    }

    // The hash folds each property into a running total as result = 31 * result + h, where h is
    // the property's hash or 0 for null, in the same order equals uses. For example, with an id
    // hash of 5 and a homeTown hash of 7, the value after the second step is 31 * 5 + 7 = 162. Int
    // arithmetic wraps on overflow, which is expected and harmless for hashing.
    override fun hashCode(): Int {
        // id is non-null, so it seeds the total directly with no null fallback.
        var result = id.hashCode()
        result = 31 * result + homeTown.hashCode()
        result = 31 * result + status.hashCode()
        // A null property adds 0 to this step, so a null and a value whose hash happens to be 0
        // contribute the same amount here.
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + (photo200?.hashCode() ?: 0)
        result = 31 * result + (isServiceAccount?.hashCode() ?: 0)
        // The nested profile hashes recursively, so a deep primaryProfile chain costs one full
        // hash per level.
        result = 31 * result + (primaryProfile?.hashCode() ?: 0)
        result = 31 * result + (eduSignupRequired?.hashCode() ?: 0)
        result = 31 * result + (eduIsParent?.hashCode() ?: 0)
        result = 31 * result + (eduParentLinkId?.hashCode() ?: 0)
        // The payload's contribution depends on the hashCode of its runtime type, matching how
        // equals compares it.
        result = 31 * result + (tokenPayload?.hashCode() ?: 0)
        result = 31 * result + (userHash?.hashCode() ?: 0)
        result = 31 * result + (isEsiaVerified?.hashCode() ?: 0)
        result = 31 * result + (isEsiaLinked?.hashCode() ?: 0)
        result = 31 * result + (isTinkoffLinked?.hashCode() ?: 0)
        result = 31 * result + (isTinkoffVerified?.hashCode() ?: 0)
        result = 31 * result + (bdate?.hashCode() ?: 0)
        result = 31 * result + (isVerified?.hashCode() ?: 0)
        result = 31 * result + (mail?.hashCode() ?: 0)
        result = 31 * result + (isSberVerified?.hashCode() ?: 0)
        // List hashCode is computed from the elements in order, consistent with the ordered list
        // comparison in equals.
        result = 31 * result + (oauthLinked?.hashCode() ?: 0)
        result = 31 * result + (oauthVerification?.hashCode() ?: 0)
        result = 31 * result + (accountVerificationProfile?.hashCode() ?: 0)
        result = 31 * result + (verificationStatus?.hashCode() ?: 0)
        result = 31 * result + (promoVerifications?.hashCode() ?: 0)
        result = 31 * result + (hasEmailForBinding?.hashCode() ?: 0)
        result = 31 * result + (hasEmailForBindingBanner?.hashCode() ?: 0)
        result = 31 * result + (botscore?.hashCode() ?: 0)
        result = 31 * result + (deactivated?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (hidden?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (canAccessClosed?.hashCode() ?: 0)
        result = 31 * result + (isClosed?.hashCode() ?: 0)
        result = 31 * result + (isCached?.hashCode() ?: 0)
        result = 31 * result + (connections?.hashCode() ?: 0)
        result = 31 * result + (bdateVisibility?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (contacts?.hashCode() ?: 0)
        result = 31 * result + (maidenName?.hashCode() ?: 0)
        result = 31 * result + (nameRequest?.hashCode() ?: 0)
        result = 31 * result + (personal?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (relation?.hashCode() ?: 0)
        result = 31 * result + (relationPartner?.hashCode() ?: 0)
        result = 31 * result + (relationPending?.hashCode() ?: 0)
        result = 31 * result + (relationRequests?.hashCode() ?: 0)
        result = 31 * result + (screenName?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (statusAudio?.hashCode() ?: 0)
        result = 31 * result + (interests?.hashCode() ?: 0)
        result = 31 * result + (home?.hashCode() ?: 0)
        result = 31 * result + (languages?.hashCode() ?: 0)
        result = 31 * result + (isLovinaPromotionEnabled?.hashCode() ?: 0)
        return result
    }

    // The output lists every property as name=value separated by commas, in constructor order.
    // StringBuilder.append writes a null reference as the text null, and nested objects and lists
    // appear through their own toString, including a full recursive rendering of primaryProfile.
    // Every property is printed, including phone, mail, userHash and tokenPayload.
    override fun toString(): String {
        val builder = StringBuilder()
        return builder.append("AccountUserSettingsDto(").append("id=")
                .append(this.id).append(", ").append("homeTown=").append(this.homeTown)
                .append(", ").append("status=").append(this.status).append(", ").append("nickName=")
                .append(this.nickName).append(", ").append("photo200=").append(this.photo200)
                .append(", ").append("isServiceAccount=").append(this.isServiceAccount).append(", ")
                .append("primaryProfile=").append(this.primaryProfile).append(", ")
                .append("eduSignupRequired=").append(this.eduSignupRequired).append(", ")
                .append("eduIsParent=").append(this.eduIsParent).append(", ")
                .append("eduParentLinkId=").append(this.eduParentLinkId).append(", ")
                .append("tokenPayload=").append(this.tokenPayload).append(", ").append("userHash=")
                .append(this.userHash).append(", ").append("isEsiaVerified=")
                .append(this.isEsiaVerified).append(", ").append("isEsiaLinked=")
                .append(this.isEsiaLinked).append(", ").append("isTinkoffLinked=")
                .append(this.isTinkoffLinked).append(", ").append("isTinkoffVerified=")
                .append(this.isTinkoffVerified).append(", ").append("bdate=").append(this.bdate)
                .append(", ").append("isVerified=").append(this.isVerified).append(", ")
                .append("mail=").append(this.mail).append(", ").append("isSberVerified=")
                .append(this.isSberVerified).append(", ").append("oauthLinked=")
                .append(this.oauthLinked).append(", ").append("oauthVerification=")
                .append(this.oauthVerification).append(", ").append("accountVerificationProfile=")
                .append(this.accountVerificationProfile).append(", ").append("verificationStatus=")
                .append(this.verificationStatus).append(", ").append("promoVerifications=")
                .append(this.promoVerifications).append(", ").append("hasEmailForBinding=")
                .append(this.hasEmailForBinding).append(", ").append("hasEmailForBindingBanner=")
                .append(this.hasEmailForBindingBanner).append(", ").append("botscore=")
                .append(this.botscore).append(", ").append("deactivated=").append(this.deactivated)
                .append(", ").append("firstName=").append(this.firstName).append(", ")
                .append("hidden=").append(this.hidden).append(", ").append("lastName=")
                .append(this.lastName).append(", ").append("canAccessClosed=")
                .append(this.canAccessClosed).append(", ").append("isClosed=")
                .append(this.isClosed).append(", ").append("isCached=").append(this.isCached)
                .append(", ").append("connections=").append(this.connections).append(", ")
                .append("bdateVisibility=").append(this.bdateVisibility).append(", ").append("city=")
                .append(this.city).append(", ").append("country=").append(this.country).append(", ")
                .append("contacts=").append(this.contacts).append(", ").append("maidenName=")
                .append(this.maidenName).append(", ").append("nameRequest=").append(this.nameRequest)
                .append(", ").append("personal=").append(this.personal).append(", ")
                .append("phone=").append(this.phone).append(", ").append("relation=")
                .append(this.relation).append(", ").append("relationPartner=")
                .append(this.relationPartner).append(", ").append("relationPending=")
                .append(this.relationPending).append(", ").append("relationRequests=")
                .append(this.relationRequests).append(", ").append("screenName=")
                .append(this.screenName).append(", ").append("sex=").append(this.sex).append(", ")
                .append("statusAudio=").append(this.statusAudio).append(", ").append("interests=")
                .append(this.interests).append(", ").append("home=").append(this.home).append(", ")
                .append("languages=").append(this.languages).append(", ")
                .append("isLovinaPromotionEnabled=").append(this.isLovinaPromotionEnabled)
                .append(")").toString()
    }

    // Nullable values are preceded by a presence flag: 0 for null, 1 for a value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable stores the class name before the object's own data, so the reader can
        // rebuild id through a class loader without knowing the concrete type in advance.
        out.writeParcelable(id, flags)
        // homeTown and status are written with no presence flag because they are non-null, and the
        // reader asserts them back with !!.
        out.writeString(homeTown)
        out.writeString(status)
        // writeString encodes null by itself, so nullable strings such as this one need no
        // separate presence flag.
        out.writeString(nickName)
        out.writeString(photo200)
        // A nullable Boolean takes one Int when null and two when present. false becomes 1 then 0,
        // true becomes 1 then 1, and null becomes a single 0.
        if (isServiceAccount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isServiceAccount) 1 else 0)
        }
        if (primaryProfile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested profile is written inline with its own writeToParcel and no class name,
            // so the reader must know the type in advance and calls this class's CREATOR directly.
            primaryProfile.writeToParcel(out, flags)
        }
        if (eduSignupRequired == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (eduSignupRequired) 1 else 0)
        }
        if (eduIsParent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (eduIsParent) 1 else 0)
        }
        out.writeString(eduParentLinkId)
        // writeValue writes a type tag before the value, which readValue uses to rebuild it. The
        // call throws if tokenPayload holds a type the Parcel cannot marshal.
        out.writeValue(tokenPayload)
        out.writeString(userHash)
        if (isEsiaVerified == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isEsiaVerified) 1 else 0)
        }
        if (isEsiaLinked == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isEsiaLinked) 1 else 0)
        }
        if (isTinkoffLinked == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isTinkoffLinked) 1 else 0)
        }
        if (isTinkoffVerified == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isTinkoffVerified) 1 else 0)
        }
        out.writeString(bdate)
        if (isVerified == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isVerified) 1 else 0)
        }
        out.writeString(mail)
        if (isSberVerified == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSberVerified) 1 else 0)
        }
        // writeStringList encodes a null list as a length of -1, and createStringArrayList turns
        // that back into null, so string lists need no presence flag.
        out.writeStringList(oauthLinked)
        out.writeStringList(oauthVerification)
        if (accountVerificationProfile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Like primaryProfile, this nested DTO is written inline after the flag, and the
            // reader rebuilds it through AccountUserSettingsVerificationProfileDto.CREATOR.
            accountVerificationProfile.writeToParcel(out, flags)
        }
        if (verificationStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            verificationStatus.writeToParcel(out, flags)
        }
        out.writeStringList(promoVerifications)
        if (hasEmailForBinding == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasEmailForBinding) 1 else 0)
        }
        if (hasEmailForBindingBanner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasEmailForBindingBanner) 1 else 0)
        }
        // A present botscore is written as the flag 1 followed by a float, for example 1 then 0.5,
        // and the reader uses readFloat to match.
        if (botscore == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(botscore)
        }
        out.writeString(deactivated)
        out.writeString(firstName)
        // A present Int is written as the flag and then the value, so hidden = 1 produces 1, 1 and
        // a null produces a single 0.
        if (hidden == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hidden)
        }
        out.writeString(lastName)
        if (canAccessClosed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canAccessClosed) 1 else 0)
        }
        if (isClosed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isClosed) 1 else 0)
        }
        if (isCached == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isCached) 1 else 0)
        }
        if (connections == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // connections is written inline by its own writeToParcel, so
            // UserConnectionsDto.CREATOR must consume exactly what that method writes for the
            // following fields to line up.
            connections.writeToParcel(out, flags)
        }
        if (bdateVisibility == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bdateVisibility)
        }
        // writeParcelable writes its own null marker and the class name, so city and country have
        // no presence flag here, and the reader uses readParcelable with a class loader to match.
        out.writeParcelable(city, flags)
        out.writeParcelable(country, flags)
        if (contacts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contacts.writeToParcel(out, flags)
        }
        out.writeString(maidenName)
        if (nameRequest == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            nameRequest.writeToParcel(out, flags)
        }
        out.writeParcelable(personal, flags)
        out.writeString(phone)
        // relation, relationPartner and relationPending go through writeParcelable as well, so
        // each carries its class name and may be null without a flag.
        out.writeParcelable(relation, flags)
        out.writeParcelable(relationPartner, flags)
        out.writeParcelable(relationPending, flags)
        // The list is written as a presence flag, then its size, then each element through
        // writeParcelable. Two partners give 1, 2, partner, partner, an empty list gives 1, 0, and
        // null gives a single 0.
        if (relationRequests == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(relationRequests.size)
            for (item in relationRequests) {
                out.writeParcelable(item, flags)
            }
        }
        out.writeString(screenName)
        out.writeParcelable(sex, flags)
        out.writeParcelable(statusAudio, flags)
        // interests is written inline after the flag, and the reader rebuilds it through
        // OrderConfirmListener.CREATOR.
        if (interests == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            interests.writeToParcel(out, flags)
        }
        if (home == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            home.writeToParcel(out, flags)
        }
        // languages is the last string list. The Boolean after it is the final value in the
        // parcel, and anything added later must go after it in both directions.
        out.writeStringList(languages)
        if (isLovinaPromotionEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isLovinaPromotionEnabled) 1 else 0)
        }
    }

    // Android looks for a static CREATOR field on a Parcelable to rebuild instances. @JvmField
    // exposes it as a plain static field instead of a getter in the companion object.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountUserSettingsDto> = object : Parcelable.Creator<AccountUserSettingsDto> {
            override fun createFromParcel(parcel: Parcel): AccountUserSettingsDto {
                // The reader asserts non-null for id, so a parcel with a null id throws a
                // NullPointerException here rather than producing a half-built object. The DTO's
                // class loader resolves the stored class name.
                val id = parcel.readParcelable<UserId>(AccountUserSettingsDto::class.java.getClassLoader())!!
                // homeTown and status are asserted non-null in the same way, matching their
                // non-null constructor types.
                val homeTown = parcel.readString()!!
                val status = parcel.readString()!!
                val nickName = parcel.readString()
                val photo200 = parcel.readString()
                // The first readInt consumes the presence flag, and only when it is nonzero does
                // the second readInt read the value. Any nonzero value reads as true, so the 1 or
                // 0 written above becomes true or false.
                val isServiceAccount = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // The nested profile is rebuilt by calling this same CREATOR recursively,
                // mirroring the inline write in writeToParcel.
                val primaryProfile = if (parcel.readInt() == 0) null else AccountUserSettingsDto.CREATOR.createFromParcel(parcel)
                val eduSignupRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val eduIsParent = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val eduParentLinkId = parcel.readString()
                // readValue uses the type tag written by writeValue, and the class loader resolves
                // any Parcelable or Serializable payload stored inside it.
                val tokenPayload = parcel.readValue(AccountUserSettingsDto::class.java.getClassLoader())
                val userHash = parcel.readString()
                val isEsiaVerified = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isEsiaLinked = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isTinkoffLinked = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isTinkoffVerified = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val bdate = parcel.readString()
                val isVerified = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val mail = parcel.readString()
                val isSberVerified = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // createStringArrayList returns null for the -1 length that writeStringList writes
                // for a null list, so null and empty lists survive the round trip.
                val oauthLinked = parcel.createStringArrayList()
                val oauthVerification = parcel.createStringArrayList()
                val accountVerificationProfile = if (parcel.readInt() == 0) null else AccountUserSettingsVerificationProfileDto.CREATOR.createFromParcel(parcel)
                val verificationStatus = if (parcel.readInt() == 0) null else AccountUserSettingsVerificationStatusDto.CREATOR.createFromParcel(parcel)
                val promoVerifications = parcel.createStringArrayList()
                val hasEmailForBinding = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val hasEmailForBindingBanner = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // The flag check decides between null and a readFloat, mirroring the flag and
                // writeFloat pair in writeToParcel.
                val botscore = if (parcel.readInt() == 0) null else parcel.readFloat()
                val deactivated = parcel.readString()
                val firstName = parcel.readString()
                // Unlike the Boolean fields, the second readInt is kept as the Int value itself,
                // so a hidden value of 0 comes back as 0, not null.
                val hidden = if (parcel.readInt() == 0) null else parcel.readInt()
                val lastName = parcel.readString()
                val canAccessClosed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isClosed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isCached = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val connections = if (parcel.readInt() == 0) null else UserConnectionsDto.CREATOR.createFromParcel(parcel)
                val bdateVisibility = if (parcel.readInt() == 0) null else parcel.readInt()
                // readParcelable returns null when the writer stored a null marker, which is why
                // these types are declared nullable.
                val city = parcel.readParcelable<SectionDto?>(AccountUserSettingsDto::class.java.getClassLoader())
                val country = parcel.readParcelable<CategoryDto?>(AccountUserSettingsDto::class.java.getClassLoader())
                val contacts = if (parcel.readInt() == 0) null else AccountContactInfoDto.CREATOR.createFromParcel(parcel)
                val maidenName = parcel.readString()
                val nameRequest = if (parcel.readInt() == 0) null else AccountNameRequestDto.CREATOR.createFromParcel(parcel)
                val personal = parcel.readParcelable<UserPersonalDto?>(AccountUserSettingsDto::class.java.getClassLoader())
                val phone = parcel.readString()
                val relation = parcel.readParcelable<UsersUserRelationDto?>(AccountUserSettingsDto::class.java.getClassLoader())
                val relationPartner = parcel.readParcelable<RelationUserDto?>(AccountUserSettingsDto::class.java.getClassLoader())
                val relationPending = parcel.readParcelable<BaseBoolIntDto?>(AccountUserSettingsDto::class.java.getClassLoader())
                // The reader consumes the flag first, then the size, then exactly that many
                // elements, in the same order writeToParcel produced them.
                val relationRequests = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The ArrayList is created with the read size as its initial capacity, so
                    // filling it never needs to grow the backing array.
                    val list = ArrayList<RelationUserDto>(size)
                    repeat(size) {
                        // Each element is asserted non-null, matching the element type
                        // RelationUserDto, so a null element in the parcel throws here.
                        list.add(parcel.readParcelable<RelationUserDto>(AccountUserSettingsDto::class.java.getClassLoader())!!)
                    }
                    list
                }
                val screenName = parcel.readString()
                val sex = parcel.readParcelable<BaseSexDto?>(AccountUserSettingsDto::class.java.getClassLoader())
                val statusAudio = parcel.readParcelable<AudioAudioDto?>(AccountUserSettingsDto::class.java.getClassLoader())
                // interests and home are rebuilt through their own CREATORs after the flag,
                // matching their inline writes.
                val interests = if (parcel.readInt() == 0) null else OrderConfirmListener.CREATOR.createFromParcel(parcel)
                val home = if (parcel.readInt() == 0) null else AccountHomeDto.CREATOR.createFromParcel(parcel)
                val languages = parcel.createStringArrayList()
                // This is the last value read, and it must stay last for as long as it is the last
                // value written.
                val isLovinaPromotionEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // Named arguments tie each local to its constructor parameter, so the read order
                // above can follow the parcel layout without depending on the constructor's
                // parameter order.
                return AccountUserSettingsDto(
                    id = id,
                    homeTown = homeTown,
                    status = status,
                    nickName = nickName,
                    photo200 = photo200,
                    isServiceAccount = isServiceAccount,
                    primaryProfile = primaryProfile,
                    eduSignupRequired = eduSignupRequired,
                    eduIsParent = eduIsParent,
                    eduParentLinkId = eduParentLinkId,
                    tokenPayload = tokenPayload,
                    userHash = userHash,
                    isEsiaVerified = isEsiaVerified,
                    isEsiaLinked = isEsiaLinked,
                    isTinkoffLinked = isTinkoffLinked,
                    isTinkoffVerified = isTinkoffVerified,
                    bdate = bdate,
                    isVerified = isVerified,
                    mail = mail,
                    isSberVerified = isSberVerified,
                    oauthLinked = oauthLinked,
                    oauthVerification = oauthVerification,
                    accountVerificationProfile = accountVerificationProfile,
                    verificationStatus = verificationStatus,
                    promoVerifications = promoVerifications,
                    hasEmailForBinding = hasEmailForBinding,
                    hasEmailForBindingBanner = hasEmailForBindingBanner,
                    botscore = botscore,
                    deactivated = deactivated,
                    firstName = firstName,
                    hidden = hidden,
                    lastName = lastName,
                    canAccessClosed = canAccessClosed,
                    isClosed = isClosed,
                    isCached = isCached,
                    connections = connections,
                    bdateVisibility = bdateVisibility,
                    city = city,
                    country = country,
                    contacts = contacts,
                    maidenName = maidenName,
                    nameRequest = nameRequest,
                    personal = personal,
                    phone = phone,
                    relation = relation,
                    relationPartner = relationPartner,
                    relationPending = relationPending,
                    relationRequests = relationRequests,
                    screenName = screenName,
                    sex = sex,
                    statusAudio = statusAudio,
                    interests = interests,
                    home = home,
                    languages = languages,
                    isLovinaPromotionEnabled = isLovinaPromotionEnabled
                )
            }

            // newArray returns an array of the requested size filled with nulls, which the Parcel
            // fills when it reads arrays of this type.
            override fun newArray(size: Int): Array<AccountUserSettingsDto?> = arrayOfNulls<AccountUserSettingsDto>(size)
        }
    }
}
