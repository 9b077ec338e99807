/*
 * Feeds one promo banner to the discount view model and checks the values it reads from the
 * banner's Android settings. These are the shared image link, header, subheader, action text and
 * gradient colors.
 */
package games.my.cloud.feature_library.inapp

import games.my.cloud.repositories.CloudGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DiscountViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun discountOfferIsReadFromTheAndroidBanner() {
        // The banner gives four density variants of the shared image and only one gradient color.
        graph.server.answer("GET", "api/banners", """[{"banner_type":"promo","slug":"d","action":"plans",
            "params":{"planActiveTab":2,"for_android":1},"settings_android":{"shared_banner":{"mdpi":"https://img.example/1x.png",
            "hdpi":"h","xhdpi":"x","xxhdpi":"xx"},"gradient_color_1":"#112233","header":"-30%","subheader":"Today only","action":"Get it"}}]""")
        val vm = DiscountViewModel_Factory.newInstance(graph.user)

        vm.loadValues(graph.context.resources)
        graph.waitFor { vm.discountGradient.value != null }
        // Of the density variants, the mdpi link is the one exposed.
        assertEquals("https://img.example/1x.png", vm.sharedBannerLink.value)
        assertEquals(listOf("-30%", "Today only", "Get it"),
            listOf(vm.discountHeader.value, vm.discountSubheader.value, vm.discountAction.value))
        // The first gradient color comes from gradient_color_1. With no second color given, the
        // pair's second element is #000000.
        assertEquals("#112233" to "#000000", vm.discountGradient.value)
    }
}
