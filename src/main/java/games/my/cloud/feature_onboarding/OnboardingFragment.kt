package games.my.cloud.feature_onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MultiCallbackHandler
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.feature_onboarding.adapters.OnboardingAdapter
import games.my.cloud.feature_onboarding.databinding.FragmentOnboardingBinding

/**
 * Mobile intro: swipeable pages with a dot per page; Next turns the page, and on the last page
 * marks the onboarding shown and goes on to the main graph.
 */
@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment() {

    override val viewModel: OnboardingViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingBinding
        get() = FragmentOnboardingBinding::inflate

    private val adapter = OnboardingAdapter()

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.onPageScrolled(position)
            binding.vpOnboarding.post { adapter.onPageChanged(position) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vpOnboarding.adapter = adapter
        binding.vpOnboarding.registerOnPageChangeCallback(pageCallback)
        TabLayoutMediator(binding.tlOnboarding, binding.vpOnboarding, MultiCallbackHandler()).attach()
        binding.actionNext.setOnClickListener { viewModel.onNextClicked() }

        viewModel.itemsData.observe(viewLifecycleOwner) { adapter.replace(it) }
        viewModel.actionText.observe(viewLifecycleOwner) { binding.actionNext.text = it }
    }

    override fun onDestroyView() {
        binding.vpOnboarding.unregisterOnPageChangeCallback(pageCallback)
        super.onDestroyView()
    }

    override fun handleEvents(screenEvent: OnboardingEvent) = when (screenEvent) {
        is OnboardingEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
        OnboardingEvent.NextPage -> binding.vpOnboarding.currentItem += 1
        // The main graph as the splash opens it: the library's action takes the onboarding off the back stack
        OnboardingEvent.NextScreen -> navigation?.navigateTo(R.id.libraryFragment)
    }

    companion object {
        /** The pager's dots carry no text: each tab stays as the mediator makes it. */
        @JvmStatic
        fun configureTab(tab: TabLayout.Tab, position: Int) = Unit
    }
}
