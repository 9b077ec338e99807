/*
 * Base fragment for a profile carousel screen: it inflates a fixed layout, finds the carousel
 * view, and forwards taps on users, the action dialog and the loading button to the presenter. The
 * presenter pushes data back through updateUsers, updateUser, setLoading and
 * onSelectedUserChanged, which change the carousel adapter's list, selected index or loading flag
 * and notify it. Subclasses supply bindPresenter, which is called last in onViewCreated, after the
 * carousel and listeners exist. userCarousel is set only in onViewCreated, so the view callbacks
 * and onDestroyView rely on that having run first.
 */
package com.vk.auth.init.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bridges.SuperappBridges
import auth.model.UserEntry
import com.vk.auth.R
import com.vk.auth.base.BaseAuthImageFragment
import com.vk.auth.ui.carousel.UserCarouselView
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.core.extensions.setOnClickAction
import com.vk.core.util.KeyboardUtils
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.core.ui.DelayedDismissible
import androidx.core.view.ViewCompat

abstract class BaseProfileCarouselFragment<P : ProfileCarouselPresenter<*>> : BaseAuthImageFragment<P>(), ProfileCarouselView {

    /**
     * Reading it before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var userCarousel: UserCarouselView

    @JvmField
    val cachingEnabled = true

    abstract fun bindPresenter()

    open fun showOauthConnect(position: Int, users: List<UserEntry>) {
        // Puts the selected user's name into the button label; position must be a valid index into
        // users, or this throws.
        loadingButton?.setText(getString(R.string.vk_profile_carousel_oauth_connect, users[position].name))
    }

    override fun setLoading(loading: Boolean) {
        // Refreshes every item so each one redraws with the new loading flag.
        userCarousel.adapter.run {
            this.loading = loading
            notifyDataSetChanged()
        }
    }

    /**
     * Login and password changes are ignored on this screen.
     */
    final override fun onLoginChanged(login: String, password: String?) = Unit

    final override fun updateUsers(selectedIndex: Int, users: List<UserEntry>) {
        // Replaces the contents of the adapter's own list in place instead of handing it the
        // presenter's list, then redraws all items.
        userCarousel.adapter.run {
            val adapterUsers = this.users
            adapterUsers.clear()
            adapterUsers.addAll(users)
            this.selectedIndex = selectedIndex
            notifyDataSetChanged()
        }
    }

    final override fun onSelectedUserChanged(position: Int, users: List<UserEntry>) {
        showOauthConnect(position = position, users = users)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.vk_fragment_profile_carousel_layout, container, false)
    }

    override fun onDestroyView() {
        // Detaches the button and carousel decoration, and calls presenter.onDestroy, before the
        // superclass tears the view down.
        loadingButton?.setOnClickListener(null)
        userCarousel.run {
            removeItemDecoration(itemDecoration)
        }
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context

        KeyboardUtils.hideKeyboard(context)

        // requireViewById throws if the inflated layout has no vk_user_carousel.
        userCarousel = ViewCompat.requireViewById<UserCarouselView>(view, R.id.vk_user_carousel).apply {
            // Selecting an item goes straight to the presenter; the action button first shows a
            // confirmation dialog, and only its positive button calls onUserSelected.
            setListeners(
                onSelect = { users, position ->
                    presenter.selectUser(position, users)
                },
                onActionClick = { users, position ->
                    VkBaseAlertDialog.Builder(requireContext())
                        .setTitle(R.string.vk_profile_select_dialog_title)
                        .setMessage(R.string.vk_profile_select_dialog_message)
                        .setPositiveButton(R.string.vk_profile_select_dialog_button_oauth_connect) { _, _ ->
                            presenter.onUserSelected(position, users)
                        }
                        .setNegativeButton(R.string.vk_common_cancel, null)
                        .show()
                }, cachingEnabled = this@BaseProfileCarouselFragment.cachingEnabled
            )
        }

        loadingButton?.setOnClickAction { presenter.onContinue() }
        val progress = (SuperappBridges.getUiRouterBridge() as StackSuperrappUiRouter<*>).createProgress(requireActivity(), false)
        DelayedDismissible(progress, 0L)
        // Runs last so the presenter binds to a view whose carousel and listeners are already set.
        bindPresenter()
    }

    final override fun updateUser(userEntry: UserEntry) {
        userCarousel.adapter.run {
            // Matches by uid; if no adapter user has it, returns with no change, otherwise
            // replaces that entry and redraws only its item.
            val userChanged = users.withIndex().find { (_, user) -> user.uid == userEntry.uid } ?: return
            users[userChanged.index] = userEntry
            notifyItemChanged(userChanged.index)
        }
    }
}
