/*
 * Shows saved payment cards in a dialog, lets the user pick one and asks for confirmation before
 * deleting one. The adapter sends picks straight to the view model. A delete tap first records the
 * card id in the view model, then swaps the list for an inline confirmation panel. Cards arrive
 * through cardsLiveData, and screen events from the view model drive loading, errors, exit and
 * deletion.
 */
package games.my.cloud.feature_settings.payment_picker

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.BaseModalDialog.DialogType
import games.my.cloud.feature_settings.R
import games.my.cloud.feature_settings.adapters.PaymentPickerAdapter
import games.my.cloud.feature_settings.databinding.FragmentPaymentPickerBinding

@AndroidEntryPoint
class PaymentPickerFragment : Hilt_PaymentPickerFragment<FragmentPaymentPickerBinding, PaymentPickerEvent>() {

    /**
     * Built lazily on first access in onCreateView, after the view model is usable. The delete
     * callback stores the id before showing the panel, so confirming knows which card to remove.
     */
    private val adapter by lazy {
        PaymentPickerAdapter(viewModel::onItemClicked) { id ->
            viewModel.onItemDeleted(id)
            showConfirmDelete(true)
        }
    }

    override fun getBindingInflater() = FragmentPaymentPickerBinding::inflate

    override val viewModel: PaymentPickerViewModel by viewModels()

    override fun handleEvents(screenEvent: PaymentPickerEvent) {
        when (screenEvent) {
            is PaymentPickerEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            PaymentPickerEvent.Init -> viewModel.loadPaymentData()
            // When the md3_is_fullscreen resource is true the dialog is dismissed. Otherwise the
            // fragment navigates back, which does nothing if navigation is null.
            PaymentPickerEvent.Exit -> if (resources.getBoolean(R.bool.md3_is_fullscreen)) dismiss() else navigation?.run { back() }
            is PaymentPickerEvent.ItemSelected -> viewModel.onItemClicked(screenEvent.cardId)
            PaymentPickerEvent.Delete -> viewModel.onDeleteConfirm()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        viewModel.loadPaymentData()

        binding.launchers.adapter = adapter
        // Cancel only hides the panel. Confirm hands off to the view model and does not hide the
        // panel itself.
        binding.actionCancel.setOnClickListener { showConfirmDelete(false) }
        binding.actionConfirm.setOnClickListener { viewModel.onDeleteConfirm() }
        observeData()
        binding.description.movementMethod = LinkMovementMethod.getInstance()

        return view
    }

    private fun observeData() {
        viewModel.cardsLiveData.observe(this) {
            // Each emission replaces the whole adapter contents. A null value throws here.
            adapter.replace(it!!)
        }
    }

    override fun getDialogType(): DialogType {
        return DialogType.CENTER
    }

    override fun isFullscreen(): Boolean = false

    internal fun showConfirmDelete(show: Boolean) {
        // Passing null makes the following visibility changes under root animate with the default
        // transition.
        TransitionManager.beginDelayedTransition(binding.root, null)
        binding.groupDelete.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            // INVISIBLE rather than GONE keeps the title and list taking up space, so the dialog
            // keeps its size while the panel shows.
            binding.title.visibility = View.INVISIBLE
            binding.launchers.visibility = View.INVISIBLE
        } else {
            binding.title.visibility = View.VISIBLE
            binding.launchers.visibility = View.VISIBLE
        }
    }
}
