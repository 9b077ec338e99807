/*
 * Shows the payment history as a paged list under header rows, and opens a payment's details or
 * the payment picker in the settings pane on tablets or through navigation on phones. A
 * ConcatAdapter puts the header adapter, fed by the view model's headerItems LiveData, in front of
 * the paged adapter, which is fed by a Flow collected in the view's lifecycle scope. A load-state
 * listener tells the view model whether the finished list is empty, and the view model's showEmpty
 * value then swaps the empty title and image for the list.
 */
package games.my.cloud.feature_settings.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.CloudGamesException
import games.my.cloud.feature_settings.R
import games.my.cloud.feature_settings.adapters.SettingsPaymentsAdapter
import games.my.cloud.feature_settings.adapters.SettingsPaymentsHeaderAdapter
import games.my.cloud.feature_settings.databinding.FragmentPaymentsHistoryBinding
import games.my.cloud.feature_settings.payment_picker.PaymentPickerFragment
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsPaymentsFragment : Hilt_SettingsPaymentsFragment<FragmentPaymentsHistoryBinding, SettingsPaymentsEvent>() {

    override val viewModel: SettingsPaymentsViewModel by viewModels()

    private val pagedAdapter by lazy {
        // The click gives a payment id. On tablets the details replace the settings container and
        // go on the back stack, so Back returns to this list. On phones the same "KEY_PAYMENT_ID"
        // argument goes through navigation.
        SettingsPaymentsAdapter {
            if (resources.getBoolean(R.bool.isTablet)) {
                parentFragmentManager.commit {
                    replace<SettingsPaymentsDetailsFragment>(R.id.settings_container, args = bundleOf("KEY_PAYMENT_ID" to it))
                    addToBackStack(SettingsPaymentsDetailsFragment::class.simpleName)
                }
            } else {
                navigation?.navigateTo(R.id.action_payments_history_to_payments_details, bundleOf("KEY_PAYMENT_ID" to it))
            }
        }
    }
    private val headerAdapter by lazy {
        // Both header callbacks open the same picker.
        SettingsPaymentsHeaderAdapter({ openPickerFragment() }, { openPickerFragment() })
    }
    private val concatAdapter by lazy {
        ConcatAdapter(headerAdapter, pagedAdapter)
    }

    // Report the empty state once loading has settled and no more pages follow
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
            // This counts only paged rows, so header rows never hide the empty state.
            val count = pagedAdapter.itemCount
            viewModel.sendEmptyState((count == 0))
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentsHistoryBinding
        get() = FragmentPaymentsHistoryBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            sessionsList.adapter = concatAdapter
            navBack?.setOnClickListener { navigation?.back() }
        }

        // This runs on every view creation, and again whenever an Init event arrives.
        viewModel.loadScreenData()

        viewModel.headerItems.observe(viewLifecycleOwner) {
            headerAdapter.replace(it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only a CloudGamesException from getting or collecting the flow is caught here, and
            // it closes the screen.
            try {
                val flow = viewModel.getPaymentHistoryPagedData()
                flow.collect { pagingData ->
                    pagedAdapter.submitData(pagingData)
                }
            } catch (e: CloudGamesException) {
                navigation?.back()
            }
        }

        // The lazy adapter lives as long as the fragment and can outlast a destroyed view.
        // Removing the listener first keeps a recreated view from registering it twice.
        pagedAdapter.removeLoadStateListener(loadStateListener)
        pagedAdapter.addLoadStateListener(loadStateListener)

        viewModel.showEmpty.observe(viewLifecycleOwner) {
            // True shows the empty title and image and hides the list and selectedBg. False does
            // the reverse. selectedBg is nullable and is skipped when the layout lacks it.
            binding.apply {
                if (it) {
                    emptyTitle.visibility = View.VISIBLE
                } else {
                    emptyTitle.visibility = View.GONE
                }
                if (it) {
                    emptyImage.visibility = View.VISIBLE
                } else {
                    emptyImage.visibility = View.GONE
                }
                selectedBg?.run {
                    if (!it) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                if (!it) {
                    sessionsList.visibility = View.VISIBLE
                } else {
                    sessionsList.visibility = View.GONE
                }
            }
        }
    }

    override fun handleEvents(screenEvent: SettingsPaymentsEvent) {
        when (screenEvent) {
            is SettingsPaymentsEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            SettingsPaymentsEvent.Init -> viewModel.loadScreenData()
        }
    }

    fun openPickerFragment() {
        // On tablets the picker is shown through the parent fragment manager, tagged with its
        // class name, instead of being navigated to.
        if (resources.getBoolean(R.bool.isTablet)) {
            PaymentPickerFragment().show(parentFragmentManager, PaymentPickerFragment::class.simpleName)
        } else {
            navigation?.navigateTo(R.id.action_payments_history_to_payment_picker)
        }
    }
}
