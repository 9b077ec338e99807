/*
 * Shows an authorization screen drawn with Compose inside a view-binding layout, and reacts to the
 * view model's auth events. Once the view exists, it collects auth state through the view model
 * while the view is resumed. It renders CenterAuthInfo from the view model's state flow. The
 * button is enabled only in Idle, NeedRefresh and OuterAuthInProgress, and each press calls
 * authWorkflowGoNext. Error events carrying NoRegException start registration, while Success runs
 * doIfRegistered; both pass goToLibrary as the callback.
 */
package games.my.cloud.feature_auth

import games.my.cloud.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import games.my.cloud.authflow.AuthWorkflow
import games.my.cloud.base.exception.NoRegException
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.feature_auth.databinding.FragmentAuthBinding

import kotlinx.coroutines.launch

import localization.toLocalString
import resources.toPainter
import extensions.handleLoadError

@AndroidEntryPoint
class AuthFragment : Hilt_AuthFragment<FragmentAuthBinding, AuthEvent>() {

    /**
     * Created lazily by viewModels() and scoped to this fragment; the content, the lifecycle
     * collection and handleEvents all share this one instance.
     */
    override val viewModel: AuthViewModel by viewModels()

    /**
     * Layout depends only on whether state is Locked; the enabled flag comes from the caller, so
     * the previews can force either value.
     */
    @Composable
    internal fun CenterAuthInfo(
        state: AuthWorkflow.AuthState,
        buttonEnabled: Boolean,
        onClick: () -> Unit
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = R.drawable.ic_cloud_account.toPainter(),
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
            )
            Text(
                text = R.string.auth_default_header.toLocalString(),
                style = MaterialTheme.typography.h4,
                color = MaterialTheme.colors.primary
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                if (state is AuthWorkflow.Locked) {
                    // Line height is 1.2 times the style's font size, so a 14sp style would get
                    // 16.8sp.
                    val textStyle = with(MaterialTheme.typography.subtitle2) {
                        this.copy(
                            lineHeight = (fontSize.value * 1.2f).sp
                        )
                    }
                    Text(
                        textAlign = TextAlign.Center,
                        text = R.string.auth_locked_default.toLocalString(),
                        color = CloudColors.Silver,

                        style = textStyle,
                        modifier = Modifier.width(320.dp)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                Button(
                    onClick = onClick,
                    modifier = Modifier.width(320.dp),
                    enabled = buttonEnabled,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primary,
                        disabledBackgroundColor = CloudColors.Charcoal,
                        disabledContentColor = Color.Gray
                    )
                ) {
                    // While locked, the button label is the remaining lock time instead of the
                    // normal action text.
                    if (state is AuthWorkflow.Locked) {
                        Text(
                            text = formatSeconds(state.expireDeltaSec),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W600,
                            style = MaterialTheme.typography.subtitle1
                        )
                    } else {
                        Text(
                            text = R.string.auth_default_button.toLocalString(),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W600,
                            letterSpacing = 0.3.sp,
                            style = MaterialTheme.typography.button
                        )
                    }
                }
            }
            // The caption shows only when not locked; in the locked layout the lock message above
            // the button takes its place.
            if (state !is AuthWorkflow.Locked) {
                Text(
                    text = R.string.auth_locked_caption.toLocalString(),
                    color = CloudColors.Slate,
                    style = MaterialTheme.typography.caption,
                    fontWeight = FontWeight(500),
                    modifier = Modifier.width(320.dp)
                )
            }
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds, and omits the hour part when it is zero. For
     * 3765: h=1, m=(3765-3600)/60=2, s=3765%60=45, giving "01:02:45". For 125 the result is
     * "02:05". The %02d format only sets a minimum width, so 100 or more hours prints all digits.
     */
    internal fun formatSeconds(allSeconds: Int): String {
        val h = allSeconds / 3600
        val m = (allSeconds - (h * 3600)) / 60
        val s = allSeconds % 60
        val hh = if (h > 0) "%02d:".format(h) else ""
        return "$hh${"%02d".format(m)}:${"%02d".format(s)}"
    }

    /**
     * Design-time preview of the idle screen with the button enabled.
     */
    @Preview(showSystemUi = true, showBackground = true)
    @Composable
    private fun InitialPreview() {
        CenterAuthInfo(
            AuthWorkflow.Idle,
            true,
            onClick = {}
        )
    }

    @Preview(showSystemUi = true, showBackground = true)
    @Composable
    private fun LockedPreview() {
        // Renders the locked layout with a disabled button labelled "01:02:45".
        CenterAuthInfo(
            AuthWorkflow.Locked(3765),
            false,
            onClick = {}
        )
    }

    /**
     * When navigation is null, nothing happens and the screen stays put.
     */
    private fun goToLibrary() {
        navigation?.navigateTo(R.id.libraryFragment)
    }

    /**
     * The base class calls this to inflate the layout that holds composeView.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAuthBinding
        get() = FragmentAuthBinding::inflate

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle starts the block each time the view reaches RESUMED and cancels it
        // when the view drops below, so collection stops while paused and restarts on resume.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.collectAuthState(this)
            }
        }
        binding.composeView.setContent {
            // Recomposes whenever the view model's state flow emits a new value.
            val state by viewModel.state.collectAsState()
            // Recomputed only when state changes. The when has no else branch, so any new
            // AuthState subtype must be listed here before this compiles.
            val buttonEnabled = remember(state) {
                when (state) {
                    AuthWorkflow.Idle,
                    is AuthWorkflow.NeedRefresh,
                    is AuthWorkflow.OuterAuthInProgress -> true
                    is AuthWorkflow.Ready,
                    is AuthWorkflow.Locked -> false
                }
            }
            CloudTheme {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The button press goes straight to the view model; this fragment does not
                    // inspect the result.
                    CenterAuthInfo(
                        state,
                        buttonEnabled,
                        onClick = viewModel::authWorkflowGoNext
                    )
                }
            }
        }
    }

    /**
     * Only two event kinds reach here, and both can end in navigation to the library.
     */
    override fun handleEvents(screenEvent: AuthEvent) {
        when (screenEvent) {
            is AuthEvent.Error -> {
                // A missing registration is handled by registering the user and then navigating.
                // Any other error goes to handleLoadError together with the view model.
                when (screenEvent.throwable) {
                    is NoRegException -> viewModel.registerUser { goToLibrary() }
                    else -> handleLoadError(screenEvent.throwable, viewModel)
                }
            }
            // On success, navigation happens only if doIfRegistered invokes its callback.
            AuthEvent.Success -> viewModel.doIfRegistered { goToLibrary() }
        }
    }
}
