/*
 * Shows a paged history of sessions and switches to empty-state views when nothing loads. Pages
 * from the view model's flow go into the adapter, and a load-state listener reports emptiness back
 * to the view model. The view model's resultIsEmpty stream then toggles the views. onAttach must
 * set planCancelPrefs before onViewCreated first touches the lazily built adapter, and load errors
 * arrive as events.
 */
package games.my.cloud.feature_settings.sessions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.feature_settings.adapters.SettingsSessionsAdapter
import games.my.cloud.feature_settings.databinding.FragmentSessionsHistoryBinding
import games.my.cloud.interfaces.PlanCancelPreferences
import games.my.cloud.interfaces.PlanCancelPreferencesGetter
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsSessionsFragment :
    Hilt_SettingsSessionsFragment() {

    /**
     * Set only in onAttach; reading it before then throws because it is lateinit.
     */
    lateinit var planCancelPrefs: PlanCancelPreferences

    override val viewModel: SettingsSessionsViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSessionsHistoryBinding
        get() = FragmentSessionsHistoryBinding::inflate

    /**
     * Built on first access, after onAttach, and kept for the fragment's lifetime, so it outlives
     * each view.
     */
    val adapter by lazy {
        SettingsSessionsAdapter(planCancelPrefs)
    }

    // Report the empty state once loading has finished and there are no more pages.
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
            // Example: refresh is done, append has reached the end and there are zero items, so
            // true is sent and the empty views appear.
            viewModel.sendEmptyState(adapter.itemCount == 0)
        }
    }

    override fun handleEvents(screenEvent: SettingsSessionsEvent) = when (screenEvent) {
        is SettingsSessionsEvent.Error -> {
            handleLoadError(screenEvent.throwable, viewModel)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? PlanCancelPreferencesGetter)?.providePlanCancelPreferences()?.run {
            planCancelPrefs = this
        }
            ?: throw IllegalStateException("Activity not provide PlanCancelPreferencesGetter")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            sessionsList.adapter = adapter
            navBack?.setOnClickListener { navigation?.back() }
        }

        // The adapter survives view recreation, so removing the listener first keeps only one
        // registered.
        adapter.removeLoadStateListener(loadStateListener)
        adapter.addLoadStateListener(loadStateListener)

        // Collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getSessionsPagedData().collect { pagingData ->
                adapter.submitData(pagingData)
            }
        }
        observeData()
    }

    private fun observeData() {
        viewModel.resultIsEmpty.observe(viewLifecycleOwner) { isEmpty ->
            binding.emptyImage.isVisible = isEmpty
            binding.emptyTitle.isVisible = isEmpty

            // The list and the empty views always show opposite states. selectedBg is nullable and
            // is skipped when the layout lacks it.
            binding.sessionsList.isVisible = isEmpty.not()
            binding.selectedBg?.isVisible = isEmpty.not()
        }
    }

}
