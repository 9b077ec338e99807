/*
 * Renders one tariff as a card in two forms: TariffCard for touch screens, with a fixed width, and
 * TariffCardTV for remote-control navigation, which grows and changes colour while focused. Both
 * stack the title, a feature list with check icons, a row of launcher icons and a buy button, then
 * overlay a top row holding an optional label and a discount badge. Whether item.discount is
 * non-empty picks both the button kind and how the badge percentage is found. Each buy action
 * passes item.id to onBuyClick. A caller may pass a shared MutableState to collect the tallest
 * card height, and a FocusRequester that is attached to the buy button.
 */
package games.my.cloud.feature_tariff.picker

import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.material.tabs.TabLayout
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.GradientButton
import games.my.cloud.base.ui.theme.TextCardTitle
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.base.ui.theme.TopArcOutline
import games.my.cloud.base.ui.theme.angledGradientBackground
import games.my.cloud.base.ui.theme.parseHexColor
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.feature_tariff.BuildConfig
import games.my.cloud.feature_tariff.R
import games.my.cloud.feature_tariff.adapters.TariffCardItem

/**
 * Touch-screen card. A caller can pass the same heightMutableState to every card so that it ends
 * up holding the largest measured height, and pass middleTariffFocusRequester to one card so that
 * its buy button can be focused from outside.
 */
@Composable
fun TariffCard(

    item: TariffCardItem,
    modifier: Modifier = Modifier,
    onBuyClick: (String) -> Unit,
    discountGradient: Pair<String, String>? = null,
    middleTariffFocusRequester: FocusRequester? = null,
    heightMutableState: MutableState<Int>? = null,
    width: Int = 260,
) {
    // The shape is used only to paint the background; it does not clip the children, so the
    // top-row badge can draw past the rounded corners.
    val cardShape = RoundedCornerShape(16.dp)
    
    // Padding comes before width, so the 4dp margins sit outside the painted area: with the
    // default width of 260 the card paints 260dp and takes up 268dp. The height reported below is
    // in pixels and only ever rises: cards measuring 600, 640 and 620 px leave 640 in the state.
    // With a null state the check compares against 0 and the safe-call assignment does nothing.
    // The key handler returns false, so no key event is consumed here.
    val cardModifier = Modifier
        .padding(horizontal = 4.dp)
        .wrapContentHeight()
        .width(width.dp)
        .background(CloudColors.cardBackground, cardShape)
        .onGloballyPositioned { coordinates ->
            // remembers the tallest card height seen so far
            if ((heightMutableState?.value ?: 0) < coordinates.size.height) {
                heightMutableState?.value = coordinates.size.height
            }
        }
        .onKeyEvent { false }
    
    // The caller's modifier is chained after the card's own padding, width and background, so it
    // acts inside that box.
    Box(
        modifier = cardModifier.then(modifier)
    ) {
        // The main content column does not reserve space for the buttons itself; the fixed spacer
        // at its end does.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
        ) {
            Column {
                // A Spacer with only top padding is exactly that tall, so these spacers set the
                // vertical gaps: 28dp above the title here.
                Spacer(modifier = Modifier.padding(top = 28.dp))
                
                TextCardTitle(item.title)
                
                Spacer(modifier = Modifier.padding(top = 8.dp))
                
                // A null description removes only the text; the 8dp spacer above it and the 16dp
                // spacer below it stay.
                item.description?.let { description ->
                    TextSimple(
                        text = description,
                        fontSize = 12.sp,
                        color = CloudColors.TextSecondary,
                    )
                }
                
                Spacer(modifier = Modifier.padding(top = 16.dp))
                
                Divider(color = CloudColors.Highlight)
                
                Spacer(modifier = Modifier.padding(top = 20.dp))
                
                // One row per feature: a fixed 20dp slot with a 10dp check icon centred in it,
                // then the feature text, so the text starts at the same x in every row.
                LazyColumn {
                    items(item.features) { feature ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp)
                        ) {
                            Spacer(modifier = Modifier.width(4.dp))
                            
                            Box(
                                modifier = Modifier
                                    .size(20.dp)
                                    .clip(RoundedCornerShape(50)),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_tariff_feature_ok),
                                    contentDescription = null,
                                    tint = CloudColors.textPrimary,
                                    modifier = Modifier.size(10.dp)
                                )
                            }
                            
                            Spacer(modifier = Modifier.width(12.dp))
                            
                            Text(
                                text = feature.toAnnotatedString(),
                                style = MaterialTheme.typography.body2.copy(
                                    fontSize = 12.sp,
                                    lineHeight = 14.sp,
                                    fontWeight = FontWeight.W400
                                ),
                                color = CloudColors.textPrimary,
                            )
                        }
                    }
                }
            }
            
            Column {
                // Launcher icons are centred as a group, 3dp apart, and each is scaled to 18dp
                // high with its aspect ratio kept by FillHeight.
                LazyRow(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.spacedBy(3.dp)
                ) {
                    items(item.launchers) { launcher ->
                        Image(
                            painter = painterResource(launcher.iconRes),
                            contentDescription = null,
                            modifier = Modifier.height(18.dp),
                            contentScale = ContentScale.FillHeight
                        )
                    }
                }
            }
            
            // Leaves 76dp at the bottom so the buttons, which are drawn by the overlay column
            // aligned to the Box bottom, do not cover the launcher row.
            Spacer(modifier = Modifier.height(76.dp))
        }
        
        // Declared after the content column, so it is drawn on top of it at the bottom centre of
        // the card.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 20.dp)
        ) {
            // A non-empty discount string selects the gradient button; null or "" selects the
            // plain button. In both branches a missing requester is replaced by a fresh
            // FocusRequester that nothing else holds.
            if (item.discount?.isNotEmpty() == true) {
                GradientButton(
                    text = item.buyButtonText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(middleTariffFocusRequester ?: FocusRequester()),
                    discountGradient = discountGradient?.let { Pair(it.first, it.second) },
                    onClick = {
                        onBuyClick(item.id)
                    },
                    enabled = item.isBuyable
                )
                // Gives the gradient button the bottom gap that the plain button gets from its
                // 20dp bottom padding.
                Spacer(modifier = Modifier.height(25.dp))
            } else {
                primaryButton(
                    text = item.buyButtonText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp)
                        .focusRequester(middleTariffFocusRequester ?: FocusRequester()),
                    enabled = item.isBuyable,
                    onClick = {
                        onBuyClick(item.id)
                    }
                )
            }
        }
        
        // Null and empty discount strings both count as no discount. isTariffFree is a labelled
        // card with neither discount kind; only such a card raises its label.
        val hasDiscount = item.discount?.isNotEmpty() == true
        val hasDiscountDelta = item.discountDelta != null
        val hasLabel = !item.label.isNullOrBlank()
        val isTariffFree = hasLabel && !hasDiscountDelta && !hasDiscount
        
        // With a discount string the percentage is not read from it but chosen from substrings of
        // item.id, with "unlimit" tested first: "standard_year" gives 50, an id holding both words
        // gives 45, and any other id gives 0, shown as "-0%". Only when there is no discount
        // string is discountDelta used, converted with toInt. The result is nullable because of
        // that branch.
        val discountPercentInt = when {
            hasDiscount -> when {
                item.id.contains("unlimit") -> 45
                item.id.contains("standard") -> 50
                else -> 0
            }
            hasDiscountDelta -> item.discountDelta?.toInt()
            else -> 0
        }
        
        // This row is the last child of the Box, so it paints over the top of the card.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // The label is raised 15dp only on a free tariff; otherwise it stays at the card's top
            // edge.
            if (hasLabel) {
                Text(
                    text = item.label ?: "",
                    modifier = Modifier
                        .offset(y = if (isTariffFree) (-15).dp else 0.dp)
                        .background(
                            CloudColors.labelBackground,
                            RoundedCornerShape(6.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    style = MaterialTheme.typography.caption,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.15.sp,
                    textAlign = TextAlign.Start,
                    color = CloudColors.textPrimary,
                )
            }
            
            // The badge needs either a discount string together with a gradient, or a
            // discountDelta. A discount string without a gradient and without a delta shows no
            // badge.
            if ((hasDiscount && discountGradient != null) || hasDiscountDelta) {
                Spacer(modifier = Modifier.size(8.dp))
                // The badge is a 56dp square clipped by TopArcOutline. A discount string fills it
                // with the two parsed hex colours; a delta alone uses discountBackground for both
                // stops, which gives a flat fill.
                val gradientModifier = Modifier
                    .clip(TopArcOutline())
                    .angledGradientBackground(
                        listOf(
                            if (hasDiscount) parseHexColor(discountGradient!!.first) else CloudColors.discountBackground,
                            if (hasDiscount) parseHexColor(discountGradient!!.second) else CloudColors.discountBackground
                        )
                    )
                    .size(56.dp)
                
                // The weighted spacer takes all free width, so Arrangement.Center has nothing left
                // to spread: the label moves to the start and the badge to the end. With no badge
                // the label stays centred.
                Spacer(modifier = Modifier.weight(1f))
                
                Box(
                    modifier = gradientModifier,
                    contentAlignment = Alignment.TopEnd
                ) {
                    // Aligned TopEnd and turned 45 degrees, the text reads diagonally across the
                    // corner, for example "-50%".
                    Text(
                        text = "-${discountPercentInt}%",
                        modifier = Modifier
                            .rotate(45f)
                            .padding(top = 5.dp),
                        fontSize = 14.sp,
                        color = CloudColors.textPrimary,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

/**
 * Remote-control card with a fixed, animated size. parentView is only searched on Back, to move
 * focus into its tab bar. pageNum only controls whether Enter is consumed.
 */
@Composable
fun TariffCardTV(

    item: TariffCardItem,
    onBuyClick: (String) -> Unit,
    parentView: View? = null,
    discountGradient: Pair<String, String>? = null,
    middleTariffFocusRequester: FocusRequester? = null,
    pageNum: Int
) {
    val cardShape = RoundedCornerShape(4.dp)
    
    // rememberSaveable keeps the focus flag across configuration changes; the focus callback below
    // is what sets it.
    var isSelected by rememberSaveable { mutableStateOf(false) }
    // Focus animates the size from 320x272dp to 340x292dp over 300 ms. The colour below uses the
    // default animation spec.
    val cardWidth by animateDpAsState(targetValue = if (isSelected) 340.dp else 320.dp, animationSpec = tween(300))
    val cardHeight by animateDpAsState(targetValue = if (isSelected) 292.dp else 272.dp, animationSpec = tween(300))
    val backgroundColor by animateColorAsState(targetValue = if (isSelected) CloudColors.Highlight else CloudColors.cardBackground)
    
    // Equal min and max in widthIn and heightIn pin the exact animated size. Padding follows them
    // here, so the 4dp margins come out of that size: an unfocused card paints 312dp wide. The key
    // handler gets an event only after the focused child has not consumed it, and it does not
    // check the event type, so key-down and key-up are handled alike.
    val cardModifier = Modifier
        .widthIn(cardWidth, cardWidth)
        .heightIn(cardHeight, cardHeight)
        .padding(horizontal = 4.dp)
        .background(backgroundColor, cardShape)
        .onFocusChanged { focusState ->
            isSelected = focusState.isFocused
        }
        .onKeyEvent { keyEvent ->
            when (keyEvent.key) {
                // Whenever parentView is present Back is consumed, even if the tab layout or the
                // tab is not found. With no parentView the event is passed on.
                Key.Back -> {
                    // hands focus over to the third tab of the parent's tab bar
                    return@onKeyEvent parentView?.let {
                        // This local item shadows the item parameter within the lambda.
                        val item = it.findViewById<TabLayout>(R.id.tabs)?.getTabAt(2)
                        item?.view?.requestFocus()
                        true
                    } ?: false
                }
                // Enter is consumed only on the page numbered 0, so it goes no further there; on
                // other pages it is passed on.
                Key.Enter -> if (pageNum == 0) true else false
                else -> false
            }
        }
    
    Box(
        modifier = cardModifier
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
        ) {
            Column {
                Spacer(modifier = Modifier.padding(top = 24.dp))
                
                TextCardTitle(item.title)
                
                Spacer(modifier = Modifier.padding(top = 8.dp))
                
                // Non-TV builds keep the divider and its 20dp gap; TV builds go straight from the
                // title gap to the features.
                if (!BuildConfig.IS_TV) {
                    Divider(color = CloudColors.Highlight)
                    
                    Spacer(modifier = Modifier.padding(top = 20.dp))
                }
                
                LazyColumn {
                    items(item.features) { feature ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp)
                        ) {
                            Spacer(modifier = Modifier.width(4.dp))
                            
                            Box(
                                modifier = Modifier
                                    .size(20.dp)
                                    .clip(RoundedCornerShape(50)),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_tariff_feature_ok),
                                    contentDescription = null,
                                    tint = CloudColors.textPrimary,
                                    modifier = Modifier.size(10.dp)
                                )
                            }
                            
                            Spacer(modifier = Modifier.width(12.dp))
                            
                            // Features use 14sp with the theme's line height, against 12sp with a
                            // 14sp line height on the touch card.
                            Text(
                                text = feature.toAnnotatedString(),
                                style = MaterialTheme.typography.body2.copy(fontSize = 14.sp),
                                color = CloudColors.textPrimary
                            )
                        }
                    }
                }
            }
            
            Column {
                LazyRow(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.spacedBy(3.dp)
                ) {
                    items(item.launchers) { launcher ->
                        Image(
                            painter = painterResource(launcher.iconRes),
                            contentDescription = null,
                            modifier = Modifier.height(18.dp),
                            contentScale = ContentScale.FillHeight
                        )
                    }
                }
            }
            
            // The card's height is fixed, so the column is bounded; this weighted spacer takes the
            // leftover height and pins the buttons to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            
            Column {
                if (item.discount?.isNotEmpty() == true) {
                    // A key-down of the D-pad centre buys only when the item is buyable, but it is
                    // consumed in either case, so the button's own click handling does not get it.
                    // Key-up passes through.
                    GradientButton(
                        text = item.buyButtonText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(middleTariffFocusRequester ?: FocusRequester())
                            .onKeyEvent { keyEvent ->
                                if (keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.DirectionCenter) {
                                    if (item.isBuyable) {
                                        onBuyClick(item.id)
                                    }
                                    true
                                } else {
                                    false
                                }
                            },
                        discountGradient = discountGradient?.let { Pair(it.first, it.second) },
                        onClick = {
                            onBuyClick(item.id)
                        },
                        enabled = item.isBuyable
                    )
                    // Matches the plain button's 12dp bottom padding, plus room for the gradient
                    // button's styling.
                    Spacer(modifier = Modifier.height(17.dp))
                } else {
                    // Same D-pad handling as the gradient button, so the centre key acts alike
                    // whichever button is shown.
                    primaryButton(
                        text = item.buyButtonText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 12.dp)
                            .focusRequester(middleTariffFocusRequester ?: FocusRequester())
                            .onKeyEvent { keyEvent ->
                                if (keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.DirectionCenter) {
                                    if (item.isBuyable) {
                                        onBuyClick(item.id)
                                    }
                                    true
                                } else {
                                    false
                                }
                            },
                        enabled = item.isBuyable,
                        onClick = {
                            onBuyClick(item.id)
                        }
                    )
                }
            }
        }
        
        // Same rules as the touch card: a discount string maps item.id substrings to 45 or 50,
        // else 0; discountDelta applies only when there is no discount string.
        val hasDiscount = item.discount?.isNotEmpty() == true
        val hasDiscountDelta = item.discountDelta != null
        
        val discountPercentInt = when {
            hasDiscount -> when {
                item.id.contains("unlimit") -> 45
                item.id.contains("standard") -> 50
                else -> 0
            }
            hasDiscountDelta -> item.discountDelta?.toInt()
            else -> 0
        }
        
        val hasLabel = !item.label.isNullOrBlank()
        
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // The label is always raised 10dp here. Its vertical padding is 3dp on TV builds and
            // 6dp otherwise.
            if (hasLabel) {
                Text(
                    text = item.label ?: "",
                    modifier = Modifier
                        .offset(y = (-10).dp)
                        .background(
                            CloudColors.labelBackground,
                            RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = if (!BuildConfig.IS_TV) 6.dp else 3.dp),
                    style = MaterialTheme.typography.caption,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.15.sp,
                    textAlign = TextAlign.Start,
                    color = CloudColors.textPrimary
                )
            }
            
            // There is no weighted spacer in this row, so the label and badge stay centred as a
            // pair with an 8dp gap, and the badge is raised 10dp to line up with the label.
            if ((hasDiscount && discountGradient != null) || hasDiscountDelta) {
                Spacer(modifier = Modifier.size(8.dp))
                
                Box(
                    modifier = Modifier
                        .offset(y = (-10).dp),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // Non-TV builds show a diagonal percentage with no background.
                    if (!BuildConfig.IS_TV) {
                        Text(
                            text = "-${discountPercentInt}%",
                            modifier = Modifier
                                .rotate(45f)
                                .padding(top = 11.dp)
                                .clip(RoundedCornerShape(4.dp)),
                            style = MaterialTheme.typography.button,
                            fontWeight = FontWeight.Bold,
                            color = CloudColors.textPrimary,
                        )
                    } else {
                        // TV builds show a flat pill formatted from save_discount with the
                        // percentage. If the percentage is null, an empty string is passed as the
                        // format argument. The pill's colours follow the same choice as the touch
                        // card's badge.
                        Text(
                            text = stringResource(R.string.save_discount, discountPercentInt ?: ""),
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .angledGradientBackground(
                                    listOf(
                                        if (hasDiscount) parseHexColor(discountGradient!!.first) else CloudColors.discountBackground,
                                        if (hasDiscount) parseHexColor(discountGradient!!.second) else CloudColors.discountBackground
                                    )
                                )
                                .padding(horizontal = 8.dp, vertical = 3.dp),
                            style = MaterialTheme.typography.caption,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.15.sp,
                            color = CloudColors.textPrimary,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
        }
    }
}
