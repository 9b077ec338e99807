/*
 * Runs the promo code entry screen. Typed text is checked through
 * `PromocodeViewModel.checkPromocode`. A non-null `succeed` value swaps the input group for an
 * activated group showing an icon, a title and a description. `humanError` feeds the error line of
 * the input container. Screen events from the view model are routed here: load errors go to
 * `handleLoadError`, a retry re-runs the check with the same code, and moving to the current
 * tariff pops the back stack twice.
 */
package games.my.cloud.feature_settings.promocode

import app.support.NoUnderlineUrlSpan
import extensions.handleLoadError
import app.support.hideKeyboard
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.vk.auth.ui.MultiClickListener
import dagger.hilt.android.AndroidEntryPoint
import games.my.cloud.feature_settings.R
import games.my.cloud.feature_settings.databinding.FragmentPromocodeBinding

@AndroidEntryPoint
internal class PromocodeFragment : Hilt_PromocodeFragment<FragmentPromocodeBinding, PromocodeEvent>() {
    override val viewModel: PromocodeViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPromocodeBinding
        get() = FragmentPromocodeBinding::inflate

    /**
     * Подписываемся на изменения в данных ViewModel
     */
    private fun observeData() {
        with(viewModel) {
            succeed.observe(viewLifecycleOwner) { models ->
                binding.apply {
                    // A null model keeps the input state. Any non-null model hides the input group
                    // and shows the activated group.
                    val succeedVisible = models != null
                    groupActivated.isVisible = succeedVisible
                    groupType.isVisible = !succeedVisible
                    if (models != null) {
                        actionSend.isVisible = true
                        actionSend.text = resources.getString(R.string.next_action_text)
                        // Once activated, the send button becomes a "next" button that only
                        // navigates back and no longer checks a code.
                        actionSend.setOnClickListener { navigation?.back() }
                        activatedImage.setImageResource(models.icon)
                        activatedText.setText(models.title)
                        // Заменяем URL-спаны в тексте собственными спанами
                        val spannable = SpannableString(activatedText.text)
                        // For every `URLSpan` found in the title, a `NoUnderlineUrlSpan` with the
                        // same URL is set over the same start and end.
                        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
                            spannable.setSpan(
                                NoUnderlineUrlSpan(span.url),
                                spannable.getSpanStart(span),
                                spannable.getSpanEnd(span),
                                0
                            )
                        }
                        // The spans were added to a copy of the text, so they take effect only
                        // after the copy is assigned back.
                        activatedText.text = spannable
                        activatedDescription.text = models.description
                    }
                }
            }
            // A null error is passed on as an empty string.
            humanError.observe(viewLifecycleOwner) { text -> binding.promocodeContainer.setError(text ?: "") }
        }
    }

    private fun onNavBackClick(v: View) {
        activity?.hideKeyboard()
        navigation?.back()
    }

    private fun onSendClick(v: View) {
        val context: Context = requireActivity()
        val editText = binding.promocode
        val service = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden through the edit field's window token before the check starts.
        service.hideSoftInputFromWindow(editText.windowToken, 0)
        // A null field text is sent as an empty string.
        viewModel.checkPromocode(editText.text?.toString() ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Input is capped at 255 characters.
            promocode.filters = arrayOf(InputFilter.LengthFilter(255))
            navBack.setOnClickListener(MultiClickListener(4, this@PromocodeFragment))
            promocode.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Every edit clears the shown error. Send is enabled only while the field has
                    // text, so deleting the last character disables it.
                    viewModel.clearError()
                    actionSend.isEnabled = !s.isNullOrEmpty()
                }
            })
            actionSend.setOnClickListener { button: View -> onSendClick(button) }
            // Both texts get a link movement method so that their link spans respond to taps.
            activatedText.movementMethod = LinkMovementMethod.getInstance()
            activatedDescription.movementMethod = LinkMovementMethod.getInstance()
            observeData()
        }
    }

    /**
     * Returns `Unit?` because the safe calls on `navigation` can yield null.
     */
    override fun handleEvents(screenEvent: PromocodeEvent): Unit? =
        when (screenEvent) {
            is PromocodeEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            is PromocodeEvent.CheckRetry -> viewModel.checkPromocode(screenEvent.code)
            // Two back steps leave both this screen and the one beneath it.
            PromocodeEvent.GoToCurrentTariff -> {
                navigation?.back()
                navigation?.back()
            }
        }

    companion object {
        /** The back arrow (MultiClickListener's last kind). */
        internal fun onNavBackClick(fragment: PromocodeFragment, v: View) = fragment.onNavBackClick(v)
    }
}
