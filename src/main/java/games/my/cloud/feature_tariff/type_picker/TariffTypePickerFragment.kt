/*
 * Fragment that lets the user pick a tariff type: it reads a TariffInfoData from its arguments
 * under the key "info", sends the hour tile's plan id to the view model when that tile is tapped,
 * and fills the hour, month and year price labels and a loader from view model LiveData. Screen
 * events from the base class come back through handleEvents, which logs errors, passes buy events
 * back to the view model, or navigates to checkout with a URL or to the keyboard destination.
 * onCreateView runs the base setup first, then reads arguments, wires clicks and starts observing.
 */
package games.my.cloud.feature_tariff.type_picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import games.my.cloud.base.BaseVmFragment
import games.my.cloud.feature_tariff.R
import games.my.cloud.feature_tariff.databinding.FragmentTariffTypePickerBinding
import games.my.cloud.feature_tariff.picker.TariffInfoData
import timber.log.Timber

@AndroidEntryPoint
class TariffTypePickerFragment :
    Hilt_TariffTypePickerFragment() {

    override val viewModel: TypeViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTariffTypePickerBinding
        get() = FragmentTariffTypePickerBinding::inflate

    override val isFullscreen: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call comes first because the steps after it read binding.
        val super_ = super.onCreateView(inflater, container, savedInstanceState)
        val args = requireArguments()
        // requireArguments throws if there is no bundle, and !! throws if "info" is absent, so the
        // fragment must be created with that argument.
        val info = args.getParcelable<TariffInfoData>("info")!!
        showInfo(info)
        observeData()
        return super_
    }

    private fun observeData() {
        // Swallows clicks on the loader background
        binding.loadingBg.setOnClickListener { }

        // Observing with viewLifecycleOwner ties these observers to the view, so they stop when
        // the view is destroyed.
        viewModel.hourPrice.observe(viewLifecycleOwner) { binding.hourValueFix.text = it }
        viewModel.monthPrice.observe(viewLifecycleOwner) { binding.monthValueFix.text = it }
        viewModel.yearPrice.observe(viewLifecycleOwner) { binding.yearValueFix.text = it }

        viewModel.showLoader.observe(viewLifecycleOwner) { show ->
            binding.loadingBg.visibility = if (show) View.VISIBLE else View.GONE
            binding.loading.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun showInfo(info: TariffInfoData) {
        loadProducts(info)
        // Only the hour tile is wired to a purchase here.
        binding.bgHour.setOnClickListener {
            viewModel.buyPlanClicked(info.hourId)
        }
    }

    private fun loadProducts(info: TariffInfoData) {

    }

    override fun handleEvents(screenEvent: TypeEvent) {
        when (screenEvent) {
            is TypeEvent.Error -> Timber.e(screenEvent.throwable)
            is TypeEvent.Buy -> {
                viewModel.buyPlanClicked(screenEvent.planId)
            }
            is TypeEvent.OpenBuyUrl -> {
                // navigation is nullable; when it is null this event is silently dropped.
                navigation?.navigateTo(
                    R.id.action_checkout,
                    bundleOf("url" to screenEvent.url)
                )
            }
            TypeEvent.GoToMain -> {
                navigation?.navigateTo(R.id.action_keyboard)
            }
        }
    }
}
