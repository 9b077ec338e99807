/*
 * Exercises the phone and TV onboarding view models directly, both over a repository backed by
 * real preferences. The phone test feeds page positions in through onPageScrolled before each
 * press. It then checks that next emits NextPage and leaves the flag unset before the last page,
 * and that on the last page next emits NextScreen and sets it. The TV test checks that a single
 * press emits Next and sets the flag.
 */
package games.my.cloud.feature_onboarding

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import games.my.cloud.feature_onboarding.tv.OnboardingTVEvent
import games.my.cloud.feature_onboarding.tv.OnboardingTVViewModel_Factory
import games.my.cloud.localdata.prefs.OnboardingPreferencesImpl
import onboarding.OnboardingRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * JUnit makes a new test-class instance for each test method, so each test builds its own
     * repository here.
     */
    private val repository = OnboardingRepositoryImpl(OnboardingPreferencesImpl(context))

    @Test
    fun nextPagesUntilTheLastThenMarksOnboardingShown() {
        val vm = OnboardingViewModel_Factory.newInstance(context.resources, repository)
        // Position 0 is not the last page, so the press below is expected to page forward rather
        // than leave.
        vm.onPageScrolled(0)
        vm.onNextClicked()
        assertEquals(OnboardingEvent.NextPage, vm.oneTimeEvents.value)
        assertEquals(false, repository.isOnboardingShown())

        // Moving to lastIndex is what switches the action label to the start text and makes the
        // next press leave instead of paging.
        vm.onPageScrolled(vm.itemsData.value!!.lastIndex)
        assertEquals(context.getString(R.string.start), vm.actionText.value)
        vm.onNextClicked()
        assertEquals(OnboardingEvent.NextScreen, vm.oneTimeEvents.value)
        assertEquals(true, repository.isOnboardingShown())
    }

    @Test
    fun tvNextMarksOnboardingShown() {
        val vm = OnboardingTVViewModel_Factory.newInstance(repository)
        vm.onNextPressed()
        // The TV event and flag are read only after queued main-looper work has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OnboardingTVEvent.Next, vm.oneTimeEvents.value)
        assertEquals(true, repository.isOnboardingShown())
    }
}
