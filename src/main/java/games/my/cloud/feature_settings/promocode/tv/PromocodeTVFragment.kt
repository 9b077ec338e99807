/*
 * Hosts the TV promo code screen, where a view-binding layout supplies the side menu and user id,
 * and a Compose view inside it holds the code field, send button and granted text. Typing fills
 * local state and clears the view model's error, and the button hands the code to the view model,
 * which answers with PromocodeTVEvent values. handleEvents routes failures back into the view
 * model's error message, which the field reads through collectAsState, and routes success text
 * into the fragment's granted state. Sign-in and sign-out events navigate to the auth and logout
 * destinations.
 */
package games.my.cloud.feature_settings.promocode.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.vk.core.ui.bottomsheet.BottomSheetClickListener
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.R
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextFieldSimple
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.feature_settings.databinding.FragmentPromocodeTvBinding
import games.my.cloud.feature_settings.promocode.tv.PromocodeTVEvent.Companion.PromocodeTVFailType
import kotlinx.coroutines.launch

/**
 * The screen's title line. It reuses the same string as the field's placeholder.
 */
val composableLambda: (@Composable () -> Unit) = {
    Text(
        text = stringResource(id = R.string.promocode_enter_code)
    )
}

/**
 * TV promo code screen: the side menu opens the TV's tabs, shows the user's id and signs in or
 * out, the content lets the user enter a code and shows why it failed or what it granted.
 */
@AndroidEntryPoint
class PromocodeTVFragment : Hilt_PromocodeTVFragment<FragmentPromocodeTvBinding, PromocodeTVEvent>() {

    /**
     * Scoped to this fragment, so it survives view recreation, unlike the view itself.
     */
    override val viewModel: PromocodeTVViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPromocodeTvBinding
        get() = FragmentPromocodeTvBinding::inflate

    /** What the last activated code granted; empty until a code is activated. */
    private val granted = mutableStateOf("")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.login.setOnClickListener(BottomSheetClickListener(3, this))
        // The side menu's tabs, as the TV library's: games, search, promo code, and the settings tab (this screen)
        binding.navLibrary.setOnClickListener { navigation?.navigateTo(R.id.libraryFragment) }
        binding.navSearch.setOnClickListener { navigation?.navigateTo(R.id.searchByReferralFragment) }
        binding.navPromocode.setOnClickListener { navigation?.navigateTo(R.id.promocodeBottomSheetDialog) }
        binding.navSettings.setOnClickListener { navigation?.navigateTo(R.id.promocodeTVFragment) }
        // light text on the screen's dark background, the title's among it
        binding.contentComposeView.setContent { CloudTheme { CompositionLocalProvider(LocalContentColor provides CloudColors.White) { PromocodeEntry() } } }
        // The coroutine is cancelled with the view's lifecycle, so the binding is not written
        // after the view is destroyed. It keeps collecting while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userId.collect { binding.userId.text = it }
        }
        // Runs on every view creation, including a return from the back stack.
        viewModel.loadScreen()
    }

    companion object {
        /** The side menu's sign-in/out click (BottomSheetClickListener's last kind). */
        internal fun onViewClick(fragment: PromocodeTVFragment, v: View) = fragment.viewModel.onLoginClicked()
    }

    @Composable
    private fun PromocodeEntry() {
        // Plain remember keeps the typed code across recompositions but not across view
        // recreation.
        var code by remember { mutableStateOf("") }
        // collectAsState without an initial value needs errorMessage to be a StateFlow. An empty
        // string means no error is shown.
        val error by viewModel.errorMessage.collectAsState()
        Column(modifier = Modifier.padding(24.dp)) {
            composableLambda()
            // Each edit clears the error, so a stale failure message disappears as soon as the
            // user types.
            TextFieldSimple(
                value = code,
                onTextChanged = {
                    code = it
                    viewModel.clearErrorMessage()
                },
                placeholder = stringResource(R.string.promocode_enter_code),
                label = "",
                isError = error.isNotEmpty(),
                errorText = error,
            )
            // Disabled while the field is empty, so checkPromocode never receives an empty code
            // from here.
            primaryButton(text = stringResource(R.string.promocode_send), enabled = code.isNotEmpty()) {
                viewModel.checkPromocode(code)
            }
            // Only success events assign granted, so once set it stays visible next to any later
            // error.
            if (granted.value.isNotEmpty()) TextSimple(granted.value)
        }
    }

    /**
     * Failures are mapped to text and stored in the view model rather than in the fragment, so the
     * field's error survives view recreation together with the view model.
     */
    override fun handleEvents(screenEvent: PromocodeTVEvent) {
        when (screenEvent) {
            is PromocodeTVEvent.Fail -> viewModel.setErrorMessage(
                when (screenEvent.failType) {
                    // Fail(OTHER) with its default empty text sets an empty message, so isError
                    // stays false and no error is shown.
                    PromocodeTVFailType.OTHER -> screenEvent.text
                    PromocodeTVFailType.DOESNOT_EXIST -> getString(R.string.settings_activatePromo_error)
                    PromocodeTVFailType.CANT_BE_ACTIVATED -> getString(R.string.promocode_cant_be_activated)
                }
            )
            is PromocodeTVEvent.SuccessHour -> granted.value = getString(R.string.promocode_granted_hours, screenEvent.amount)
            is PromocodeTVEvent.SuccessMonth -> granted.value = getString(R.string.promocode_granted_days, screenEvent.amount)
            is PromocodeTVEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            // Both login events leave this screen through the navigation host, which may be null,
            // in which case nothing happens.
            PromocodeTVEvent.LogInEvent -> navigation?.navigateTo(R.id.action_to_auth)
            PromocodeTVEvent.LogOutEvent -> navigation?.navigateTo(R.id.logoutTVFragment)
        }
    }
}
