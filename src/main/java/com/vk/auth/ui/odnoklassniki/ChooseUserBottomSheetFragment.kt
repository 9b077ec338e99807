/*
 * Lists the migration users passed in its arguments and reports the choice through
 * OdnoklassnikiEvents.resultSubject. Tapping a user sends UserSelected with that user, the log-in
 * action sends Cancelled, and both then dismiss. The list sits in a vertical RecyclerView with
 * selection and expansion turned off.
 */
package com.vk.auth.ui.odnoklassniki

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.ui.ContextWrappingBaseActivity
import games.my.cloud.R

internal class ChooseUserBottomSheetFragment : ContextWrappingBaseActivity() {

    override fun getLayoutId(): Int = R.layout.vk_choose_account_ok_dialog

    override fun getTheme(): Int {
        return R.style.VkChooseUserBottomSheetTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // !! throws NullPointerException when the arguments hold no list under BUNDLE_KEY_USERS.
        val users = requireArguments().getParcelableArrayList<MigrationUser>(BUNDLE_KEY_USERS)!!

        val adapter = OdnoklassnikiUsersAdapter(
            onLogInClick = {
                OdnoklassnikiEvents.resultSubject.onNext(OdnoklassnikiChoice.Cancelled)
                dismiss()
            },
            onExpandClick = { },
            onItemClick = {
                OdnoklassnikiEvents.resultSubject.onNext(OdnoklassnikiChoice.UserSelected(it))
                dismiss()
            }
        )
        val list = view.findViewById<RecyclerView>(R.id.recycler)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.selectable = false
        adapter.expanded = false
        adapter.users.addAll(users)
        // super runs only after the list is built and filled.
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private const val BUNDLE_KEY_USERS = "users"
    }
}
