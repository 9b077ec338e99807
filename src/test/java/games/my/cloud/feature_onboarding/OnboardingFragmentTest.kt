/*
 * Drives the onboarding fragment in a host activity, pressing its next action page by page. The
 * view model is built over a repository backed by real preferences. The test checks three things:
 * each press before the last page only turns the page, the last page relabels the action, and one
 * more press navigates away and records onboarding as shown.
 */
package games.my.cloud.feature_onboarding

import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.localdata.prefs.OnboardingPreferencesImpl
import onboarding.OnboardingRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class OnboardingFragmentTest {
    @Test
    fun nextTurnsThePagesThenLeavesWithOnboardingShown() {
        // The repository is created inside the factory lambda, so it is lateinit here and can only
        // be read after show has run that lambda.
        lateinit var repository: OnboardingRepositoryImpl
        val host = HiltFragmentHost.show(OnboardingFragment(), OnboardingViewModel::class.java to {
            val context = org.robolectric.RuntimeEnvironment.getApplication()
            repository = OnboardingRepositoryImpl(OnboardingPreferencesImpl(context))
            OnboardingViewModel_Factory.newInstance(context.resources, repository)
        })
        val next = host.requireViewById<TextView>(R.id.action_next)
        val pager = host.requireViewById<ViewPager2>(R.id.vp_onboarding)
        // With itemCount pages the last index is itemCount - 1, and that many presses reach it;
        // for example, 3 pages need 2 presses to land on index 2.
        val last = pager.adapter!!.itemCount - 1
        // Idling the main looper after each click lets queued main-thread work run before the next
        // press and before currentItem is read.
        repeat(last) { next.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(last, pager.currentItem)
        assertEquals(host.getString(R.string.start), next.text.toString())
        // Nothing may be navigated while pages are still being turned.
        assertEquals(emptyList<String>(), host.navigation)

        next.performClick()
        assertEquals(listOf("navigateTo"), host.navigation)
        // The flag is read from the same repository instance the view model wrote to.
        assertEquals(true, repository.isOnboardingShown())
    }
}
