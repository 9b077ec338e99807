/*
 * Shows the details of one payment as a list: the payment id comes from the fragment arguments and
 * is passed to the view model when the view is created, and each list the view model publishes
 * replaces the adapter contents. Back navigation pops the parent back stack on tablets and
 * otherwise goes through navigation. Screen events either reload with the id they carry or go to
 * the shared load-error handling.
 */
package games.my.cloud.feature_settings.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import extensions.handleLoadError
import games.my.cloud.feature_settings.R
import games.my.cloud.feature_settings.adapters.SettingsPaymentsDetailsAdapter
import games.my.cloud.feature_settings.databinding.FragmentPaymentsHistoryDetailsBinding

class SettingsPaymentsDetailsFragment :
    Hilt_SettingsPaymentsDetailsFragment<FragmentPaymentsHistoryDetailsBinding, SettingsPaymentsDetailsEvent>() {

    companion object {

        const val KEY_PAYMENT_ID = "KEY_PAYMENT_ID"
    }

    override val viewModel: SettingsPaymentsDetailsViewModel by viewModels()

    private val paymentId: String by lazy { requireArguments().getString(KEY_PAYMENT_ID, "") }
    private val adapter: SettingsPaymentsDetailsAdapter by lazy { SettingsPaymentsDetailsAdapter() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentsHistoryDetailsBinding
        get() = FragmentPaymentsHistoryDetailsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.itemsList.adapter = adapter
        binding.navBack.setOnClickListener(::onNavBackClick)

        viewModel.loadScreenData(paymentId)
        // Observing after the load call is harmless, because LiveData hands its latest value to a
        // newly active observer, so a result set earlier is still shown.
        viewModel.dataItems.observe(viewLifecycleOwner) {
            adapter.replace(it)
        }
    }

    private fun onNavBackClick(view: View) {
        if (resources.getBoolean(R.bool.is_tablet)) {
            parentFragmentManager.popBackStack()
        } else {
            // navigation is nullable, so on phones the click does nothing when it is absent.
            navigation?.back()
        }
    }

    override fun handleEvents(screenEvent: SettingsPaymentsDetailsEvent) {
        when (screenEvent) {
            is SettingsPaymentsDetailsEvent.Init -> {
                viewModel.loadScreenData(screenEvent.id)
            }
            is SettingsPaymentsDetailsEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
        }
    }
}
