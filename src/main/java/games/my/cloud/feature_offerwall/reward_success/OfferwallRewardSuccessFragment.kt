/*
 * Shows a full-screen confirmation of a granted offerwall reward, with a main button that
 * navigates back. The public SetComposition reads the reward text from the fragment arguments
 * under REWARD_KEY and passes it, with a back callback, to the private composable that builds the
 * layout. Errors that the view model emits as one-time events reach handleEvents and are passed to
 * handleLoadError.
 */
package games.my.cloud.feature_offerwall.reward_success

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import extensions.handleLoadError

import games.my.cloud.base.BaseFragment
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.base.ui.theme.primaryButton

@AndroidEntryPoint
class OfferwallRewardSuccessFragment : Hilt_OfferwallRewardSuccessFragment() {

    companion object {

        /**
         * Argument key under which the caller must store the reward text as a String.
         */
        const val REWARD_KEY = "REWARD_SUCCESS"
    }

    override val viewModel: OfferwallRewardSuccessViewModel by viewModels()

    @Composable
    override fun SetComposition() {
        // requireArguments throws if the fragment has no arguments bundle, while a missing key
        // only yields an empty reward string.
        val reward = requireArguments().getString(REWARD_KEY) ?: ""
        SetComposition(reward) {
            // navigation is nullable, so the button does nothing when no navigator is attached.
            navigation?.back()
        }
    }

    @Composable
    private fun SetComposition(
        rewardGranted: String,
        onMainAction: () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .background(CloudColors.DarkBackground)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the one below each take 20% of the available height, and SpaceEvenly
            // splits the remaining free space around the four children.
            Spacer(Modifier.fillMaxHeight(0.2f))
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.logo_cloud),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.size(28.dp))
                // rewardGranted fills the placeholder in offerwall_success_desc; the preview, for
                // example, passes "60 мин.".
                TextSimple(
                    text = stringResource(id = R.string.offerwall_success_desc, rewardGranted),
                    fontSize = 24.sp,
                    lineHeight = 32.sp,
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(Modifier.fillMaxHeight(0.2f))
            Row(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 24.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // sizeIn sets a 328dp minimum before fillMaxWidth(0.5f), so the button is half the
                // available width but never narrower than 328dp.
                primaryButton(
                    stringResource(id = R.string.action_main),
                    modifier = Modifier
                        .sizeIn(minWidth = 328.dp)
                        .fillMaxWidth(0.5f),
                    onClick = { onMainAction() },
                )
            }
        }
    }

    @Composable
    private fun OfferwallRewardSuccess_Preview() {
        CloudTheme {
            // Sample reward text with an empty click handler, for design-time rendering only.
            this.SetComposition("60 мин.") {}
        }
    }

    override fun handleEvents(screenEvent: OfferwallRewardSuccessEvent) {
        // Error is the only subclass of the sealed event type, so this when covers every case.
        when (screenEvent) {
            is OfferwallRewardSuccessEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
        }
    }

}
