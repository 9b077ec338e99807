/*
 * Builds a single scrollable instruction screen: a header with a background picture, a title, a
 * subtitle and a close icon, then a series of numbered steps, up to three bordered certificate
 * cards, and a horizontal pager of tariff cards at the end. Data goes one way, from the parameters
 * into the layout. The only ways back out are onClickClose on the cross icon and
 * onClickTariffCard, which every tariff card receives as its buy action. Each of the three
 * RepoGameFull arguments does two jobs: it supplies a name (or a fallback string) to the step
 * texts, and it decides whether its own card is drawn. The only local state is the pager position
 * and one minimum card height that all tariff cards share.
 */
package games.my.cloud.feature_plan_cancel.view

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import games.my.cloud.R
import games.my.cloud.base.ui.theme.CloudColors.DarkBackground
import games.my.cloud.base.ui.theme.CloudColors.Mist
import games.my.cloud.base.ui.theme.CloudColors.Onyx
import games.my.cloud.base.ui.theme.CloudColors.Pewter
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.feature_tariff.adapters.TariffCardItem
import games.my.cloud.feature_tariff.picker.TariffCard
import games.my.cloud.repositories.games.RepoGameFull

/**
 * The state created with mutableStateOf below is wrapped in remember, so it is kept across
 * recompositions rather than recreated each time.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun ManualComposeView(
    tariffs: List<TariffCardItem>,
    discountGradient: Pair<String, String>,
    onClickClose: () -> Unit,
    onClickTariffCard: (String) -> Unit,
    steamInfo: RepoGameFull?,
    allLaunchersInfo: RepoGameFull?,
    virtualPcInfo: RepoGameFull?,
    modifier: Modifier = Modifier
) {
    // The pager position is remembered across recompositions and only the HorizontalPager below
    // reads or drives it.
    val pagerState = rememberPagerState()

    // One state object is passed to every TariffCard as heightMutableState, and each card's
    // heightIn minimum is read from it, so all pages use the same minimum height. Its value is
    // divided by the system display density, so it is held in pixels: 660 at density 2.75 gives a
    // 240 dp minimum. The start value of 1 is under 1 dp, so there is no real minimum until a
    // larger value is stored. Because the value is read during composition, a change recomposes
    // every page that reads it.
    val mCurrMaxHeight = remember { mutableStateOf(1) }

    Box(modifier = modifier) {
        // Everything down to the pager and the final spacer scrolls together inside this one
        // column.
        Column (
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .background(DarkBackground),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The children stack in declaration order: the background image, then the centred text
            // over it, then the close icon at the top end. The icon is drawn last, so it sits
            // above the others.
            Box(contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(id = R.drawable.bg_manual),
                    contentDescription = ""
                )

                Column (
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextSimple(text = stringResource(id = R.string.plan_cancel_certificate_instruction_title), fontSize = 32.sp, lineHeight = 40.sp, textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.size(16.dp))
                    // The subtitle uses the Steam entry's name, or a generic Steam string when
                    // steamInfo is null. This keeps the header readable even when the Steam card
                    // below is not drawn.
                    TextSimple(text = stringResource(R.string.plan_cancel_certificate_instruction_subtitle, steamInfo?.name ?: stringResource(id = R.string.plan_cancel_certificate_instruction_steam)), color = Mist, modifier = Modifier.padding(horizontal = 8.dp), textAlign = TextAlign.Center)
                }

                // clickable comes after padding in the chain, so only the icon itself reacts to
                // taps. The 20 dp top and 16 dp end margins do not.
                Image(
                    painter = painterResource(id = R.drawable.ic_cross),
                    contentDescription = "Close",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 20.dp, end = 16.dp)
                        .clickable(onClick = onClickClose)
                )
            }

            // All step sections share 16 dp of horizontal padding.
            Column (
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.size(16.dp))
                TextSimple(text = stringResource(id = R.string.plan_cancel_certificate_instruction_2_title), fontSize = 24.sp, lineHeight = 32.sp, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.size(16.dp))

                // Each name falls back to its own generic string when the matching info is null.
                // The three values fill one formatted string in this order: Steam, all launchers,
                // virtual PC.
                val steamName = steamInfo?.name ?: stringResource(id = R.string.plan_cancel_certificate_instruction_steam)
                val allLaunchersName = allLaunchersInfo?.name ?: stringResource(R.string.plan_cancel_certificate_instruction_all_launchers)
                val vpcName = virtualPcInfo?.name ?: stringResource(R.string.plan_cancel_certificate_instruction_vpc)

                TextSimple(text = stringResource(id = R.string.plan_cancel_certificate_instruction_2_subtitle, steamName, allLaunchersName, vpcName), color = Pewter, lineHeight = 20.sp, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.size(32.dp))

                // This card is drawn only when steamInfo is non-null. Inside the block, it is that
                // entry: its image and name go to ManualCardComposeView, and its name fills the
                // certificate line. The 24 dp spacer after the card is inside the let, so a hidden
                // card leaves no gap.
                steamInfo?.let {
                    // The border has 12 dp rounded corners. size fixes both width and height at
                    // 384 dp, so the fillMaxWidth after it cannot widen the card past 384 dp.
                    Column (
                        modifier = Modifier
                            .border(1.dp, Onyx, shape = RoundedCornerShape(12.dp))
                            .size(384.dp)
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.size(32.dp))
                        // The inner card is 230 dp wide and at least 240 dp tall. All three cards
                        // pass the same instructions string as category.
                        ManualCardComposeView(
                            imageUrl = it.image,
                            cardName = it.name,
                            category = stringResource(id = R.string.plan_cancel_certificate_instruction_instructions),
                            modifier = Modifier
                                .width(230.dp)
                                .sizeIn(minHeight = 240.dp),
                        )

                        Spacer(modifier = Modifier.size(16.dp))

                        TextSimple(text = stringResource(R.string.plan_cancel_certificate_instruction_certificate, it.name), fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.W600, textAlign = TextAlign.Center, modifier = Modifier.padding(horizontal = 23.dp))
                    }
                    Spacer(modifier = Modifier.size(24.dp))
                }
                // Same layout and visibility rule as the Steam card, except the certificate line
                // is a fixed string with no entry name in it.
                allLaunchersInfo?.let {
                    Column (
                        modifier = Modifier
                            .border(1.dp, Onyx, shape = RoundedCornerShape(12.dp))
                            .size(384.dp)
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.size(32.dp))
                        ManualCardComposeView(
                            imageUrl = it.image,
                            cardName = it.name,
                            category = stringResource(id = R.string.plan_cancel_certificate_instruction_instructions),
                            modifier = Modifier
                                .width(230.dp)
                                .sizeIn(minHeight = 240.dp),
                        )

                        Spacer(modifier = Modifier.size(16.dp))

                        TextSimple(text = stringResource(R.string.plan_cancel_certificate_instruction_certificate_all_launchers), fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.W600, textAlign = TextAlign.Center, modifier = Modifier.padding(horizontal = 23.dp))
                    }
                    Spacer(modifier = Modifier.size(24.dp))
                }
                // The virtual PC card adds a disclaimer. Its 24 dp bottom spacer sits inside the
                // border, and unlike the other two cards there is no spacer after it, so the 12 dp
                // spacer below comes straight after the border.
                virtualPcInfo?.let {
                    Column (
                        modifier = Modifier
                            .border(1.dp, Onyx, shape = RoundedCornerShape(12.dp))
                            .size(384.dp)
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.size(32.dp))
                        ManualCardComposeView(
                            imageUrl = it.image,
                            cardName = it.name,
                            category = stringResource(id = R.string.plan_cancel_certificate_instruction_instructions),
                            modifier = Modifier
                                .width(230.dp)
                                .sizeIn(minHeight = 240.dp),
                        )

                        Spacer(modifier = Modifier.size(16.dp))

                        TextSimple(text = stringResource(R.string.plan_cancel_certificate_instruction_certificate_vcp), fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.W600, textAlign = TextAlign.Center, modifier = Modifier.padding(horizontal = 23.dp))
                        Spacer(modifier = Modifier.size(8.dp))

                        TextSimple(text = stringResource(R.string.plan_cancel_certificate_instruction_disclaimer), fontSize = 12.sp, lineHeight = 16.sp, color = Pewter, textAlign = TextAlign.Center, modifier = Modifier.padding(horizontal = 23.dp))
                        Spacer(modifier = Modifier.size(24.dp))
                    }
                }

                // From here to the end, the content is drawn whichever cards are shown.
                Spacer(modifier = Modifier.size(12.dp))

                TextSimple(text = stringResource(id = R.string.plan_cancel_certificate_instruction_inactive), fontSize = 12.sp, lineHeight = 16.sp, color = Pewter, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.size(40.dp))

                // The step 3 title repeats the all-launchers fallback, computed inline here rather
                // than reusing allLaunchersName.
                TextSimple(text = stringResource(id = R.string.plan_cancel_certificate_instruction_3_title, allLaunchersInfo?.name ?: stringResource(R.string.plan_cancel_certificate_instruction_all_launchers)), fontSize = 24.sp, lineHeight = 32.sp, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.size(16.dp))
                Image(painter = painterResource(id = R.drawable.ill_bought), contentDescription = "Manual")
                Spacer(modifier = Modifier.size(40.dp))
                TextSimple(text = stringResource(id = R.string.plan_cancel_certificate_instruction_4_title), fontSize = 24.sp, lineHeight = 32.sp, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.size(4.dp))
                TextSimple(text = stringResource(id = R.string.plan_cancel_certificate_instruction_4_subtitle), color = Pewter, lineHeight = 20.sp, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.size(32.dp))

                // There is one page per tariff, so an empty list gives zero pages; the pager
                // itself is a fixed 400 dp square. Cards are 300 wide, and the side padding is one
                // third of the leftover screen width, using integer division: a 360 dp screen
                // gives (360 - 300) / 3 = 20 dp, and 375 gives 25 dp. The padding reads
                // LocalConfiguration, so it is recalculated when the configuration changes.
                HorizontalPager(
                    count = tariffs.size,
                    modifier = Modifier.size(400.dp),
                    state = pagerState,
                    itemSpacing = 5.dp,
                    contentPadding = PaddingValues(horizontal = ((LocalConfiguration.current.screenWidthDp - 300) / 3).dp)
                ) { page ->
                    TariffCard(
                        item = tariffs[page],
                        modifier = Modifier.heightIn(
                            min = (mCurrMaxHeight.value / Resources.getSystem().displayMetrics.density).dp
                        ),
                        onBuyClick = onClickTariffCard,
                        discountGradient = discountGradient,
                        heightMutableState = mCurrMaxHeight,
                        width = 300
                    )
                }
                // Leaves 100 dp of empty space below the pager at the end of the scroll.
                Spacer(modifier = Modifier.size(100.dp))
            }
        }
    }
}
