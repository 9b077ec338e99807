/*
 * Models the fast-login screen's states as a sealed hierarchy, each tagged with a State value.
 * Each state writes itself to a Serializer and is rebuilt through its CREATOR. Each serializeTo
 * writes fields in one order and the matching createFromSerializer reads them back in that same
 * order, so the two must change together.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.utils.VkAuthPhone
import com.vk.core.serialize.Serializer

/**
 * Subclasses pass a constant State, except LoadingState, which takes one, and EnterLoginState,
 * which derives it.
 */
sealed class VkFastLoginState(
    val state: VkFastLoginStateChangeListener.State
) : Serializer.StreamParcelableAdapter() {

    /**
     * The default writes nothing, and LoadingState relies on it because it keeps no fields.
     */
    override fun serializeTo(s: Serializer) {}

    class ProvidedUserState(
        val phone: String,
        val firstName: String?,
        val lastName: String?
    ) : VkFastLoginState(VkFastLoginStateChangeListener.State.PROVIDED_USER) {

        override fun serializeTo(s: Serializer) {
            s.writeString(phone)
            s.writeString(firstName)
            s.writeString(lastName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<ProvidedUserState> {

                // phone is asserted non-null on read, while both names may come back null.
                override fun createFromSerializer(s: Serializer): ProvidedUserState {
                    return ProvidedUserState(
                        phone = s.readString()!!,
                        firstName = s.readString(),
                        lastName = s.readString()
                    )
                }

                // newArray fills arrays with nulls, hence the nullable element types.
                override fun newArray(size: Int): Array<ProvidedUserState?> = arrayOfNulls(size)
            }
        }
    }

    data class NoNeedData(val userInfo: VkFastLoginNoNeedDataUserInfo?) :
        VkFastLoginState(VkFastLoginStateChangeListener.State.NO_DATA) {

        override fun serializeTo(s: Serializer) {
            // userInfo may be null, and it is rebuilt with its own class's class loader.
            s.writeParcelable(userInfo)
        }

        companion object {

            @JvmField
            val CREATOR = object : Serializer.Creator<NoNeedData> {

                override fun createFromSerializer(s: Serializer): NoNeedData {
                    return NoNeedData(
                        userInfo = s.readParcelable(VkFastLoginNoNeedDataUserInfo::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<NoNeedData?> =
                    arrayOfNulls(size)
            }
        }
    }

    class LoadingState(state: VkFastLoginStateChangeListener.State) : VkFastLoginState(state) {

        companion object {

            @JvmField
            val INSTANCE = LoadingState(VkFastLoginStateChangeListener.State.LOADING)

            @JvmField
            val CREATOR = object : Serializer.Creator<LoadingState> {

                override fun createFromSerializer(s: Serializer): LoadingState {
                    // Nothing is read, so every deserialized LoadingState is this INSTANCE, whose
                    // state is LOADING whatever State the saved one carried.
                    return INSTANCE
                }

                override fun newArray(size: Int): Array<LoadingState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * index selects an entry in users, and ShowConsentSheetAction reads users[index], so it must
     * stay within the list.
     */
    class LoadedUsersState(
        var index: Int,
        val users: MutableList<FastLoginUser>,
        val hasMore: Boolean
    ) : VkFastLoginState(VkFastLoginStateChangeListener.State.LOADED_USERS) {

        override fun serializeTo(s: Serializer) {
            // The write order is users, index, hasMore, although the constructor lists index
            // first.
            s.writeParcelableList(users)
            s.writeInt(index)
            s.writeBoolean(hasMore)
        }

        companion object {

            @JvmField
            val CREATOR = object : Serializer.Creator<LoadedUsersState> {

                override fun createFromSerializer(s: Serializer): LoadedUsersState {
                    // Named arguments are evaluated in written order, so users is read before
                    // index, matching serializeTo; users is asserted non-null.
                    return LoadedUsersState(
                        users = s.readParcelableList<FastLoginUser>(FastLoginUser::class.java.classLoader)!!,
                        index = s.readInt(),
                        hasMore = s.readBoolean()
                    )
                }

                override fun newArray(size: Int): Array<LoadedUsersState?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * state depends on isEmailAvailable: true gives ENTER_LOGIN and false gives ENTER_PHONE, so
     * isEmailAvailable=false with any phone yields ENTER_PHONE.
     */
    data class EnterLoginState(
        val phone: VkAuthPhone,
        val force: Boolean,
        val disableTrackState: Boolean = false,
        val isEmailAvailable: Boolean = false,
        val login: String = "",
        val isCreateAccountBtnAvailable: Boolean
    ) : VkFastLoginState(
        if (isEmailAvailable) {
            VkFastLoginStateChangeListener.State.ENTER_LOGIN
        } else {
            VkFastLoginStateChangeListener.State.ENTER_PHONE
        }
    ) {

        override fun serializeTo(s: Serializer) {
            // All six fields are written, including defaults, so a rebuilt state keeps
            // disableTrackState and login.
            s.writeParcelable(phone)
            s.writeBoolean(force)
            s.writeBoolean(disableTrackState)
            s.writeBoolean(isEmailAvailable)
            s.writeString(login)
            s.writeBoolean(isCreateAccountBtnAvailable)
        }

        companion object {

            @JvmField
            val CREATOR = object : Serializer.Creator<EnterLoginState> {

                override fun createFromSerializer(s: Serializer): EnterLoginState {
                    // Reads in the same order as serializeTo, and phone and login are asserted
                    // non-null, so a missing value throws NullPointerException.
                    return EnterLoginState(
                        phone = s.readParcelable(VkAuthPhone::class.java.classLoader)!!,
                        force = s.readBoolean(),
                        disableTrackState = s.readBoolean(),
                        isEmailAvailable = s.readBoolean(),
                        login = s.readString()!!,
                        isCreateAccountBtnAvailable = s.readBoolean()
                    )
                }

                override fun newArray(size: Int): Array<EnterLoginState?> =
                    arrayOfNulls(size)
            }
        }
    }
}
