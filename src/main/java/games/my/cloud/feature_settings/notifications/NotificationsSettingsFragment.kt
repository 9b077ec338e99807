/*
 * Renders a notifications settings screen in Compose: a header row with an optional back image and
 * a title, then two labelled switches. The no-argument SetComposition override collects two flows
 * from the view model as Compose state and passes their current values, plus the view model's
 * setter references, into the stateless overload. That overload only lays out the UI and forwards
 * each switch toggle to its callback. Error events go to handleLoadError with the view model
 * passed as eventRepeat, and the preview calls the stateless overload with fixed values and no-op
 * callbacks.
 */
package games.my.cloud.feature_settings.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.SwitchCloud
import extensions.handleLoadError
import games.my.cloud.feature_settings.R

@AndroidEntryPoint
class NotificationsSettingsFragment : Hilt_NotificationsSettingsFragment<NotificationsSettingsEvent>() {

    /**
     * The viewModels() delegate creates the view model lazily on first access and scopes it to
     * this fragment, so it outlives configuration changes such as rotation.
     */
    override val viewModel: NotificationsSettingsViewModel by viewModels()

    /**
     * Uses fixed true states and empty callbacks, so the layout can render in tooling without a
     * view model.
     */
    @Preview
    @Composable
    fun NotificationsSettingsFragment_Preview() {
        CloudTheme {
            Surface {
                SetComposition(
                    newsletterState = true,
                    reviewState = true,
                    onNewsletterChange = {},
                    onReviewsChange = {},
                )
            }
        }
    }

    @Composable
    override fun SetComposition() {
        // With initial = true, both switches show as on until their flows emit. Each later
        // emission recomposes the screen with the new value, and the method references pass the
        // toggled Boolean straight to the view model.
        SetComposition(
            newsletterState = viewModel.newsletterConsent
                .collectAsState(initial = true).value,
            reviewState = viewModel.reviewSwitch
                .collectAsState(initial = true).value,
            onNewsletterChange = viewModel::setNewsletterConsent,
            onReviewsChange = viewModel::setReviewEnabled,
        )
    }

    /**
     * Only the Error case is handled. Its throwable and the view model are handed to
     * handleLoadError.
     */
    override fun handleEvents(screenEvent: NotificationsSettingsEvent) {
        when (screenEvent) {
            is NotificationsSettingsEvent.Error -> handleLoadError(
                e = screenEvent.throwable,
                eventRepeat = viewModel,
            )
        }
    }

    @Composable
    internal fun SetComposition(
        newsletterState: Boolean,
        reviewState: Boolean,
        onNewsletterChange: (Boolean) -> Unit,
        onReviewsChange: (Boolean) -> Unit,
    ) {
        // Resources from LocalContext supply both the strings and the is_tablet flag for the
        // current configuration.
        val context = LocalContext.current
        val resources = context.resources
        // This single margin is the horizontal padding of all three rows and also the gap between
        // the back image and the title.
        val marginViewScreen = dimensionResource(id = R.dimen.margin_view_screen)

        Surface(
            modifier = Modifier
                .fillMaxHeight(1f)
                .fillMaxWidth(1f),
            color = CloudColors.DarkBackground
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header row has a fixed height from screen_tabbar_title_height, and its
                // children are centred vertically within it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            start = marginViewScreen,
                            top = 0.dp,
                            end = marginViewScreen,
                            bottom = 0.dp,
                        )
                        .height(height = dimensionResource(id = R.dimen.screen_tabbar_title_height)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The back button is shown only on phones
                    val isTablet = resources.getBoolean(R.bool.is_tablet)
                    // On tablets the image is omitted, so the title sits at the row padding plus
                    // its own start padding. On phones it sits after the image.
                    if (!isTablet) {
                        Image(
                            painter = painterResource(id = R.drawable.back),
                            contentDescription = "",
                            modifier = Modifier
                                .clickable(onClick = { navigation?.back() })
                        )
                    }
                    Text(
                        text = resources.getString(R.string.settings_menu_notifications),
                        modifier = Modifier
                            .padding(
                                start = marginViewScreen,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp,
                            ),
                        fontSize = 22.sp,
                    )
                }
                // SpaceBetween pushes the label to the start and the switch to the end of the
                // full-width row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            start = marginViewScreen,
                            top = 0.dp,
                            end = marginViewScreen,
                            bottom = 0.dp,
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The row has no fixed height, so the label's 18dp top and bottom padding sets
                    // the row height.
                    Text(
                        text = resources.getString(R.string.notifications_main_switch),
                        modifier = Modifier
                            .padding(start = 0.dp, top = 18.dp, end = 0.dp, bottom = 18.dp),
                        fontSize = 16.sp,
                    )
                    // The switch is controlled. Its checked value comes only from newsletterState,
                    // and a toggle just calls onNewsletterChange. The thumb therefore moves only
                    // once the caller supplies a new value, which in the fragment means after the
                    // view model's flow emits.
                    SwitchCloud(
                        checked = newsletterState,
                        onCheckedChange = onNewsletterChange,
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            start = marginViewScreen,
                            top = 0.dp,
                            end = marginViewScreen,
                            bottom = 0.dp,
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = resources.getString(R.string.notifications_switch_season_start_in_event),
                        modifier = Modifier
                            .padding(start = 0.dp, top = 18.dp, end = 0.dp, bottom = 18.dp),
                        fontSize = 16.sp,
                    )
                    // Follows the same controlled pattern: reviewState drives the switch, and each
                    // toggle is passed to onReviewsChange.
                    SwitchCloud(
                        checked = reviewState,
                        onCheckedChange = onReviewsChange,
                    )
                }
            }
        }
    }
}
