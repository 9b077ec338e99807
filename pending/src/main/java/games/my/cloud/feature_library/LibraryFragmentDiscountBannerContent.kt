package games.my.cloud.feature_library

import L5.h_2
import L9.a_2
import X.g
import androidx.compose.animation.core.d_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.FocusableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.SingletonAsyncImageKt
import coil.request.ImageRequest
import io.sentry.config.b_2

// TV shows a focusable, clickable banner image; other devices show the phone or tablet banner.
internal class LibraryFragmentDiscountBannerContent(private val fragment: LibraryFragment,) : ((BoxWithConstraintsScope, Composer, Int) -> Unit) {
    override fun invoke(boxWithConstr: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.L(boxWithConstr)) 4 else 2)
        }
        // When these bits and the composer check allow a skip, nothing is emitted and the call
        // returns early.
        if ((dirty and 0x5b) == 18 && composer.s()) {
            composer.x()
            return
        }
        val maxWidth = boxWithConstr.f()
        if (BuildConfig.IS_TV) {
            composer.M(239109238)
            composer.M(-1239213793)
            // The interaction source is created once and kept across recompositions, so focus
            // state carries over.
            var remembered = composer.f()
            if (remembered == Composer.Empty) {
                remembered = MutableInteractionSource()
                composer.E(remembered)
            }
            val bannerClickInteractionSource = remembered as MutableInteractionSource
            composer.D()
            // isActive picks the minimum size, 140 when true and 120 otherwise, which is passed
            // through d_2.a.
            val isActive = h_2.e(bannerClickInteractionSource, composer, 6)
            val minSize = d_2.a(
                if (isActive.value) 140f else 120f,
                null,
                null, composer, 0, 14
            )
            val tvLink = a_2.j(fragment.viewModel.bannerTVLink, null, null, composer, 56, 2)
            val colors = g.E(tvLink.value, composer)
            // One interaction source feeds both focusable and clickable. The focus requester lets
            // the fragment move focus onto the banner.
            ImageKt.a(
                colors,
                null,
                b_2.f(
                    androidx.compose.ui.input.key.a_2.a(
                        ClickableKt.b(
                            FocusableKt.c(
                                SizeKt.d(
                                    SizeKt.e(
                                        with(boxWithConstr) { Modifier.align(Alignment.Companion.e) },
                                        minSize.value.value
                                    ),
                                    1.0F
                                ),
                                false,
                                bannerClickInteractionSource,
                                1
                            ).focusRequester(fragment.discountFocusRequester),
                            bannerClickInteractionSource,
                            null,
                            false,
                            null,
                            LibraryFragmentDiscountBannerTvClick(fragment),
                            28
                        ),
                        LibraryFragmentDiscountBannerKey(fragment)
                    ),
                    u.g.a(8)
                ),
                null,
                null,
                0.0F,
                null,
                composer, 48, 120
            )
            composer.D()
        } else {
            composer.M(241645100)
            // Widths under 600 use the mobile image and 600 or more use the tablet image, so 599
            // gives mobile and 600 gives tablet.
            val bannerLink = if (maxWidth < 600f) {
                composer.M(-1239128760)
                fragment.viewModel.bannerMobileLink
            } else {
                composer.M(-1239127192)
                fragment.viewModel.bannerTabletLink
            }
            val imageUrl = a_2.k(bannerLink, composer)
            composer.D()
            // The request is rebuilt from the current URL state, so a new link loads a new image.
            SingletonAsyncImageKt.a(
                ImageRequest.Builder(composer.consume(LocalContext)).data(imageUrl.value).build(),
                null,
                SizeKt.c(with(boxWithConstr) { Modifier.align(Alignment.Companion.d) }, 1.0F),
                null,
                null,
                null,
                ContentScale.Companion.a,
                0.0F,
                null,
                0, composer, 1572920, 952
            )
            composer.D()
        }
    }
}
