/*
 * Fragment for editing one identity entry: init creates an IdentityEditPresenter as the fragment's
 * presenter and a VkIdentityEditView helper (presenter2), giving it the fragment, that presenter,
 * a city-chooser opener and a callback that hands a result intent back to the host activity. Each
 * IdentityEditView callback here is forwarded unchanged to presenter2. The lifecycle drives
 * presenter2 in order: onCreate passes the arguments, onCreateView passes the inflated layout and
 * then wires callbacks, and onDestroyView releases resources. The city chooser returns through
 * onActivityResult, and Builder packs the arguments Bundle the fragment is created with.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.base.PresenterFragment
import com.vk.search.cities.VkCitySelectFragment
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.ui.identity.IdentityRequest
import com.vk.superapp.core.ui.FragmentHostActivity
import dto.AppTitleModel
import dto.AppsCatalogModel
import dto.IdentityCard
import exceptions.IdentityUpdate

internal class VkIdentityEditFragment : PresenterFragment<IdentityEditView>(), IdentityEditView {
    /**
     * Created in init, so it exists before any lifecycle callback or view method can reach it.
     */
    val presenter2: VkIdentityEditView

    init {
        val identityPresenter = IdentityEditPresenter(this)
        presenter = identityPresenter
        presenter2 = VkIdentityEditView(
            this,
            identityPresenter,
            ::openCityChooser,
            {
                // When the fragment is detached, activity is null and the result intent is dropped
                // without finishing anything.
                activity?.run {
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
            }
        )
    }

    /**
     * Starts VkIdentityActivity hosting VkCitySelectFragment with cityId preselected; the request
     * code 747 must stay equal to the one onActivityResult checks, or the chosen city is never
     * delivered.
     */
    private fun openCityChooser(cityId: Int) {
        FragmentHostActivity.start(
            this,
            VkIdentityActivity::class.java,
            VkCitySelectFragment::class.java,
            VkCitySelectFragment.Builder(cityId)
                .setHint(resources.getString(2132084160))
                .buildArgs(),
            747
        )
    }

    /**
     * type and cardData are always stored; screen, identity id and identity context are added only
     * when their setters are called.
     */
    class Builder(type: String, cardData: AppsCatalogModel) {
        private val args = Bundle()

        init {
            args.putString("arg_type", type)
            args.putParcelable("arg_identity_card", cardData)
        }

        fun setScreen(screen: EventScreen): Builder {
            args.putSerializable("screen", screen)
            return this
        }

        fun setIdentityItem(id: Int): Builder {
            args.putInt("arg_identity_id", id)
            return this
        }

        fun setIdentityContext(identityContext: IdentityRequest): Builder {
            args.putParcelable("arg_identity_context", identityContext)
            return this
        }

        /**
         * The fragment gets the builder's own Bundle instance, so setters called after build, or
         * changes to what buildArgs returns, also change that fragment's arguments.
         */
        fun build(): VkIdentityEditFragment {
            val fragment = VkIdentityEditFragment()
            fragment.arguments = args
            return fragment
        }

        fun buildArgs(): Bundle {
            return args
        }
    }

    override fun showItems(labels: List<AppTitleModel>) {
        presenter2.showItems(labels)
    }

    override fun showSavedItem(item: IdentityCard) {
        presenter2.showSavedItem(item)
    }

    override fun showLoading() {
        presenter2.showLoading()
    }

    override fun hideLoading() {
        presenter2.hideLoading()
    }

    override fun showError(throwable: IdentityUpdate) {
        presenter2.showError(throwable)
    }

    override fun showItemDetails(item: IdentityCard) {
        presenter2.showItemDetails(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // presenter2 receives the arguments even when they are null; binding the adapter to a
        // context happens only when arguments exist.
        presenter2.onCreate(args)
        if (args != null) {
            val context = requireContext()
            presenter2.adapter.bindContext(context)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 747 is the request code used when opening the city chooser
        if (requestCode == 747 && resultCode == Activity.RESULT_OK) {
            presenter2.handleCitySelectionResult(data)
        }
    }

    override fun isPresenterRetained(): Boolean {
        presenter2.handleBack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        val view2 = inflater.inflate(R.layout.vk_identity_list_fragment, container, false)
        // The views are handed over before initCallbacks, so the callbacks are wired onto views
        // that already exist.
        presenter2.initViews(view2 as View)
        presenter2.initCallbacks()
        return view2
    }

    override fun onDestroyView() {
        // Resources are released before super.onDestroyView, while the view is still there.
        presenter2.releaseResources()
        super.onDestroyView()
    }
}
