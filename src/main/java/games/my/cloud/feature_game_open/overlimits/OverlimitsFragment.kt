/*
 * Shows the overlimits screen: wires the buy and stay buttons, streams title and subtitle text
 * from OverlimitsViewModel into the binding, and turns view-model events into navigation. Text
 * collection is started before loadText is called, so the collector is already active when loading
 * begins. handleEvents sends errors to the shared load-error handler, goes to main on GoMain, and
 * opens the purchase destination with the plan id as an argument for BuyPlan.
 */
package games.my.cloud.feature_game_open.overlimits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import extensions.handleLoadError

import games.my.cloud.feature_game_open.databinding.FragmentOverlimitBinding

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class OverlimitsFragment : Hilt_OverlimitsFragment() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentOverlimitBinding =
        FragmentOverlimitBinding::inflate
    override fun isFullscreen(): Boolean = false

    override val viewModel: OverlimitsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = super.onCreateView(inflater, container, savedInstanceState)
        binding.actionBuy.setOnClickListener {
            viewModel.buyOverlimit()
        }
        binding.actionStay.setOnClickListener {
            navigation?.back()
        }
        lifecycleScope.launchWhenStarted {
            // UNDISPATCHED runs this child coroutine at once, up to its first suspension inside
            // collect, so the subscription exists before loadText below executes; a default start
            // would queue the child and let loadText run first.
            launch(start = CoroutineStart.UNDISPATCHED) {
                viewModel.textData.collect(TextCollector(this@OverlimitsFragment))
            }
            // Runs after the textData collection has begun.
            viewModel.loadText()
        }
        return result
    }

    // Raw numbers are destination ids of the navigation graph
    override fun handleEvents(screenEvent: OverlimitsEvent) {
        when (screenEvent) {
            is OverlimitsEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            OverlimitsEvent.GoMain -> navigation?.navigateTo(R.id.action_to_main)
            is OverlimitsEvent.BuyPlan -> navigation?.navigateTo(
                R.id.action_to_buy_plan,
                bundleOf("ARG_PLAN_ID" to screenEvent.planId)
            )
        }
    }

    /**
     * Writes each emitted value's title and text into the two text views, inside the
     * lifecycleScope coroutine launched in onCreateView.
     */
    private class TextCollector(private val fragment: OverlimitsFragment) :
        FlowCollector<OverlimitTextData> {
        override suspend fun emit(value: OverlimitTextData) {
            fragment.binding.title.setText(value.title)
            fragment.binding.subtitle.setText(value.text)
        }
    }
}
