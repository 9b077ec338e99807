package com.vk.auth.ui.fastlogin

import com.vk.auth.utils.k_2
import com.vk.core.serialize.Serializer

sealed class VkFastLoginState(
    val state: VkFastLoginStateChangeListener.State
) : Serializer.h_2() {

    /**
     * Writes nothing by default; LoadingState keeps this and restores from its shared INSTANCE
     * instead.
     */
    override fun w0(s: Serializer) {}

    class ProvidedUserState(
        val phone: String,
        val firstName: String?,
        val lastName: String?
    ) : VkFastLoginState(VkFastLoginStateChangeListener.State.PROVIDED_USER) {

        /**
         * Write order must match the CREATOR reads: phone, firstName, lastName.
         */
        override fun w0(s: Serializer) {
            app.util3.I(phone)
            app.util3.I(firstName)
            app.util3.I(lastName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.d_2<ProvidedUserState> {

                override fun a(s: Serializer): ProvidedUserState {
                    // phone is read with !!, so a null written phone fails here.
                    return ProvidedUserState(
                        phone = s.t()!!,
                        firstName = s.t(),
                        lastName = s.t()
                    )
                }

                override fun newArray(size: Int): Array<ProvidedUserState?> = arrayOfNulls(size)
            }
        }
    }

    data class NoNeedData(val userInfo: g?) :
        VkFastLoginState(VkFastLoginStateChangeListener.State.NO_DATA) {

        /**
         * userInfo is nullable and round-trips through s.n with g's class loader.
         */
        override fun w0(s: Serializer) {
            app.util3.D(userInfo)
        }

        companion object {

            @JvmField
            val CREATOR = object : Serializer.d_2<NoNeedData> {

                override fun a(s: Serializer): NoNeedData {
                    return NoNeedData(
                        userInfo = s.n(g::class.java.classLoader)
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
            val CREATOR = object : Serializer.d_2<LoadingState> {

                // Every LoadingState restores as this LOADING INSTANCE, whatever state it was
                // built with.
                override fun a(s: Serializer): LoadingState {
                    return INSTANCE
                }

                override fun newArray(size: Int): Array<LoadingState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * index is mutable and not range-checked against users; ShowConsentSheetAction indexes users
     * with it.
     */
    class LoadedUsersState(
        var index: Int,
        val users: MutableList<D_2>,
        val hasMore: Boolean
    ) : VkFastLoginState(VkFastLoginStateChangeListener.State.LOADED_USERS) {

        override fun w0(s: Serializer) {
            app.util3.E(users)
            s.y(index)
            s.w(if (hasMore) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR = object : Serializer.d_2<LoadedUsersState> {

                override fun a(s: Serializer): LoadedUsersState {
                    // Named arguments still evaluate in source order, so this reads users, index,
                    // hasMore as written.
                    return LoadedUsersState(
                        users = s.o(D_2::class.java.classLoader) as MutableList<D_2>,
                        index = s.j(),
                        hasMore = s.d()
                    )
                }

                override fun newArray(size: Int): Array<LoadedUsersState?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * isEmailAvailable picks the reported state: ENTER_LOGIN when true, ENTER_PHONE otherwise.
     */
    data class EnterLogin(
        val phone: k_2,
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

        // Six fields in fixed order; each Boolean goes out as 1 or 0 and the reader must match.
        override fun w0(s: Serializer) {
            app.util3.D(phone)
            s.w(if (force) 1 else 0)
            s.w(if (disableTrackState) 1 else 0)
            s.w(if (isEmailAvailable) 1 else 0)
            app.util3.I(login)
            s.w(if (isCreateAccountBtnAvailable) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR = object : Serializer.d_2<EnterLogin> {

                override fun a(s: Serializer): EnterLogin {
                    // phone and login are read with !!, so both must be written non-null.
                    return EnterLogin(
                        phone = s.n(k_2::class.java.classLoader)!!,
                        force = s.d(),
                        disableTrackState = s.d(),
                        isEmailAvailable = s.d(),
                        login = s.t()!!,
                        isCreateAccountBtnAvailable = s.d()
                    )
                }

                override fun newArray(size: Int): Array<EnterLogin?> =
                    arrayOfNulls(size)
            }
        }
    }
}
