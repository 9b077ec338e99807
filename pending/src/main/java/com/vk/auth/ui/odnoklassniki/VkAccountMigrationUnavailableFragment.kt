/*
 * Screen shown when an account can't be migrated: it hides the keyboard on creation, inflates its
 * layout through the themed inflater wrapper, fills the description with the app's name and wires
 * the toolbar and two buttons. The toolbar's back arrow hides the keyboard and hands the press to
 * the activity's back handling. Both buttons get listeners built with id 1 and this fragment.
 */
package com.vk.auth.ui.odnoklassniki

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.NavigationClickListener
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.ui.carousel.CarouselClickListener
import com.vk.core.util.KeyboardUtils
import fragments.BaseFragment
import theming.ViewInflaterHolder

class VkAccountMigrationUnavailableFragment : BaseFragment() {

    lateinit var tryAnotherPhoneButton: View
    lateinit var supportButton: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so a keyboard left open by the previous screen is closed as
        // soon as this fragment is created.
        KeyboardUtils.hideKeyboard(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewInflaterHolder.wrap(inflater).inflate(R.layout.vk_account_migration_unavailable, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<VkAuthToolbar>(R.id.toolbar)?.apply {
            picture = AuthLibBridge.authCallbacks.toolbarPicture(requireContext())
        }

        tryAnotherPhoneButton = view.findViewById(R.id.try_another_phone)
        supportButton = view.findViewById(R.id.support_button)

        // The description string takes the app name as its format argument.
        view.findViewById<TextView>(R.id.unavailable_description).text =
            getString(R.string.vk_account_migration_unavailable_description, getString(R.string.vk_mobile_app_name))

        view.findViewById<VkAuthToolbar>(R.id.toolbar).apply {
            isNavigationIconVisible = true
            setNavigationOnClickListener {
                KeyboardUtils.hideKeyboard(it.context)
                requireActivity().onBackPressed()
            }
        }

        tryAnotherPhoneButton.setOnClickListener(NavigationClickListener(1, this))
        supportButton.setOnClickListener(CarouselClickListener(1, this))
    }
}
