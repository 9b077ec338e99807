package com.vk.auth.main

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.signupagreement.SignUpAgreement
import com.vk.superapp.core.api.models.ProfileDetails
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.VkGender
import com.vk.superapp.multiaccount.api.SimpleDate
import parcelutils.ParcelUtils
import security.SecurityConfig
import java.util.Locale

/**
 * Класс с данными, необходимыми для регистрации. В момент получения может быть не заполнен.
 */
class SignUpDataHolder() : Parcelable {

    /** Код страны */
    var country: Country? = null

    /** Номер телефона */
    var phone: String? = null

    /** Имя */
    var firstName: String? = null

    /** Фамилия */
    var lastName: String? = null

    /** Подтвержден ли номер телефона */
    var isPhoneConfirmed = false

    /** Аватар */
    var avatarUri: Uri? = null

    /** Email */
    var email: String? = null

    /** Пароль */
    var password: String? = null

    /** Логин */
    var login: String? = null

    /** Пол */
    var gender: VkGender = VkGender.UNDEFINED

    /** Дата рождения */
    var birthday: SimpleDate? = null

    /** PIN */
    var pin: String? = null

    /** SID */
    var sid: String? = null

    /** Доступные и входящие поля */
    var requiredFields: List<SignUpField> = SignUpField.DEFAULT_FIELDS

    /** Доступные но не обязательные поля */
    var optionalFields: List<SignUpField> = emptyList()

    val extraFields = arrayListOf<SignUpField>()

    val serializableFields: ArrayList<SignUpField> = arrayListOf()

    var isAgreementAccepted = false

    /** Нужно ли вводить email */
    var isEmailRequired: Boolean = false

    var countryInfo: ProfileDetails? = null

    /** Nonce */
    var nonce: String? = null

    /** Нужно ли вводитm имя фамилию */
    var isNameRequired: Boolean = false

    /** Нужно ли вводить телефон */
    var isPhoneRequired: Boolean = false

    /** Fingerprint */
    var fingerprint: String? = null

    var agreement: SignUpAgreement? = null

    var isTermsShown: Boolean = false

    var isBirthdayShown: Boolean = false

    /** Метаданные авторизации; при установке копируются в [userInfoOverride] */
    var userInfo: AuthMetaInfo = AuthMetaInfo.DEFAULT
        set(value) {
            field = value
            // Every assignment of userInfo resets userInfoOverride to the same value, discarding
            // earlier edits to the override.
            userInfoOverride = value
        }

    /**
     * То же самое что [userInfo], но поддаётся редактированию из-вне.
     */
    var userInfoOverride: AuthMetaInfo = AuthMetaInfo.DEFAULT

    /** The password a saved login (Smart Lock) came with, offered on the password step. */
    var smartLockPassword: String? = null

    /** Whether the user chose to sign in without a password (a code to the phone). */
    var withoutPassword: Boolean = false

    /** Настройки правил пароля */
    var passwordPolicy: SecurityConfig? = null

    /** Дополнительные параметры */
    var extras: Bundle? = null

    /** Режим без UI */
    var isSilentMode: Boolean = false

    /** The sign-up started from the saved accounts' screen. */
    var isExchangeSignUp: Boolean = false

    /** The flow signs in to an account (false: it registers one). */
    var isAuth: Boolean = false

    var language: String? = null

    /** A white-label host's input (its super-app token), kept out of the parcel; none unless a host hands it in. */
    var whiteLabelBundle: Bundle? = null

    /** A login the host typed in for the user, kept out of the parcel; none unless a host hands it in. */
    var prefilledLogin: String? = null

    /** Bundle, создаваемый при первом вызове [editExtras] */
    private var editBundle: Bundle? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
     * position in both, or every later field is misread.
     */
    constructor(parcel: Parcel) : this() {
        country = parcel.readParcelable(Country::class.java.classLoader)
        phone = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
        isPhoneConfirmed = parcel.readInt() == 1
        avatarUri = parcel.readParcelable(Uri::class.java.classLoader)
        email = parcel.readString()
        password = parcel.readString()
        login = parcel.readString()
        // A null or unknown name becomes UNDEFINED instead of throwing.
        gender = parcel.readString()?.let {
            try {
                VkGender.valueOf(it.uppercase(Locale.US))
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: VkGender.UNDEFINED
        birthday = parcel.readParcelable(SimpleDate::class.java.classLoader)
        pin = parcel.readString()
        sid = parcel.readString()
        requiredFields = readSerializableList(parcel)
        // serializableFields is a val, so the read items are added rather than assigned.
        serializableFields.addAll(readSerializableList(parcel))
        isEmailRequired = parcel.readInt() == 1
        countryInfo = parcel.readParcelable(ProfileDetails::class.java.classLoader)
        nonce = parcel.readString()
        // Must be read before userInfoOverride, because the userInfo setter overwrites the
        // override.
        userInfo = parcel.readParcelable(AuthMetaInfo::class.java.classLoader) ?: AuthMetaInfo.DEFAULT
        userInfoOverride = parcel.readParcelable(AuthMetaInfo::class.java.classLoader) ?: AuthMetaInfo.DEFAULT
        isNameRequired = parcel.readInt() == 1
        fingerprint = parcel.readString()
        passwordPolicy = parcel.readParcelable(SecurityConfig::class.java.classLoader)
        extras = parcel.readParcelable(Bundle::class.java.classLoader)
        optionalFields = readSerializableList(parcel)
        extraFields.addAll(readSerializableList(parcel))
        // It is written as a single byte, not an int.
        isSilentMode = ParcelUtils.readBoolean(parcel)
        isAgreementAccepted = parcel.readInt() == 1
        isPhoneRequired = parcel.readInt() == 1
        isTermsShown = parcel.readInt() == 1
        isBirthdayShown = parcel.readInt() == 1
        withoutPassword = parcel.readInt() == 1
        isExchangeSignUp = parcel.readInt() == 1
        isAuth = parcel.readInt() == 1
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(country, 0)
        parcel.writeString(phone)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeInt(if (isPhoneConfirmed) 1 else 0)
        parcel.writeParcelable(avatarUri, 0)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(login)
        // Written as the enum name, which valueOf expects on read.
        parcel.writeString(gender.name)
        parcel.writeParcelable(birthday, 0)
        parcel.writeString(pin)
        parcel.writeString(sid)
        writeSerializableList(parcel, requiredFields)
        writeSerializableList(parcel, serializableFields)
        parcel.writeInt(if (isEmailRequired) 1 else 0)
        parcel.writeParcelable(countryInfo, 0)
        parcel.writeString(nonce)
        parcel.writeParcelable(userInfo, 0)
        // Written separately because it may differ from userInfo. On read it is applied after
        // userInfo.
        parcel.writeParcelable(userInfoOverride, 0)
        parcel.writeInt(if (isNameRequired) 1 else 0)
        parcel.writeString(fingerprint)
        parcel.writeParcelable(passwordPolicy, 0)
        parcel.writeParcelable(extras, 0)
        writeSerializableList(parcel, optionalFields)
        writeSerializableList(parcel, extraFields)
        parcel.writeByte((if (isSilentMode) 1 else 0).toByte())
        parcel.writeInt(if (isAgreementAccepted) 1 else 0)
        parcel.writeInt(if (isPhoneRequired) 1 else 0)
        parcel.writeInt(if (isTermsShown) 1 else 0)
        parcel.writeInt(if (isBirthdayShown) 1 else 0)
        parcel.writeInt(if (withoutPassword) 1 else 0)
        parcel.writeInt(if (isExchangeSignUp) 1 else 0)
        parcel.writeInt(if (isAuth) 1 else 0)
    }

    /** доступные для заполнения поля регистрации */
    val signUpFields
        get() = optionalFields + requiredFields + serializableFields + extraFields

    /**
     * The bundle is created on the first call and reused by later calls. It is separate from
     * extras and is not parcelled.
     */
    fun editExtras(edit: (Bundle) -> Unit) {
        val bundle = editBundle ?: Bundle().also { editBundle = it }
        edit(bundle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignUpDataHolder> {
            override fun createFromParcel(parcel: Parcel) = SignUpDataHolder(parcel)

            override fun newArray(size: Int): Array<SignUpDataHolder?> = arrayOfNulls(size)
        }

        /**
         * Reads a count and then that many items. A count of 0 yields an empty list. The cast is
         * unchecked, so a wrong element type fails only where the element is used.
         */
        private fun <T : java.io.Serializable> readSerializableList(parcel: Parcel): ArrayList<T> {
            val serializableLength = parcel.readInt()
            val list = ArrayList<T>(serializableLength)
            repeat(serializableLength) {
                @Suppress("UNCHECKED_CAST")
                list.add(parcel.readSerializable() as T)
            }
            return list
        }

        /**
         * Writes the size and then each element, the layout readSerializableList expects.
         */
        private fun writeSerializableList(parcel: Parcel, list: List<java.io.Serializable>) {
            parcel.writeInt(list.size)
            list.forEach(parcel::writeSerializable)
        }
    }
}
