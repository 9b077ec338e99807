/*
 * Opens identity screens from the given fragment. The editor path builds edit-fragment arguments
 * from the requested type and the request's card, and the list path builds list-fragment
 * arguments. Both start VkIdentityActivity for a result with request code 109, hosting the chosen
 * fragment. Access-list changes are received but ignored.
 */
package com.vk.superapp.browser.internal.ui.identity

import androidx.fragment.app.Fragment
import com.vk.superapp.browser.internal.ui.identity.fragments.VkIdentityActivity
import com.vk.superapp.browser.internal.ui.identity.fragments.VkIdentityEditFragment
import com.vk.superapp.browser.internal.ui.identity.fragments.VkIdentityListFragment
import com.vk.superapp.core.ui.FragmentHostActivity

class IdentityController(private val fragment: Fragment) : VkIdentityController(fragment) {

    override fun onAccessListChanged(accessList: List<IdentityAccessItem>) {
    }

    override fun openEditor(identityContext: IdentityRequest, type: String) {
        // The editor starts on the request's own card and also receives the whole request, so it
        // knows which data type to edit.
        VkIdentityEditFragment.Builder(type, identityContext.identityCard)
            .setIdentityContext(identityContext)
            .buildArgs().let {
                FragmentHostActivity.Launcher.start(fragment, VkIdentityActivity::class.java,
                    VkIdentityEditFragment::class.java, it, 109)
            }
    }

    override fun openList(identityContext: IdentityRequest) {
        // The list fragment is keyed by the fixed string "vk_apps" and gets the same request
        // context as the editor.
        VkIdentityListFragment.Builder("vk_apps")
            .setIdentityContext(identityContext)
            .buildArgs().let {
                FragmentHostActivity.Launcher
                    .start(fragment, VkIdentityActivity::class.java, VkIdentityListFragment::class.java, it, 109)
            }
    }
}
