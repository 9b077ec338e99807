/*
 * Tariff picker screen with three tabs: plan cards drawn in Compose, hour packages in a snapping
 * RecyclerView, and a discount card in Compose. showTab switches between them by tab index.
 * onViewCreated wires the clicks, the hour list, the tab listeners and both Compose views. It then
 * observes the view model's LiveData and flows, subscribes to results from the back-to-hour
 * confirmation and the two payment screens, and calls loadScreenData last. The view model answers
 * with TariffPickerEvent, which handleEvents turns into navigation, tab selection or more view
 * model calls. Both payment results and ShowSuccessSber end in onPaid.
 */
package games.my.cloud.feature_tariff.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.base.ui.theme.parseHexColor
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.feature_tariff.BuildConfig
import games.my.cloud.feature_tariff.R
import games.my.cloud.feature_tariff.adapters.CenterSnapHelper
import games.my.cloud.feature_tariff.adapters.CenteredItemDecoration
import games.my.cloud.feature_tariff.adapters.ScaleLayoutManager
import games.my.cloud.feature_tariff.adapters.TariffHourAdapter
import games.my.cloud.feature_tariff.back_to_hour.BackToHourFragment
import games.my.cloud.feature_tariff.buy.TariffBuyFragment
import games.my.cloud.feature_tariff.buy_on_web.BuyOnWebFragment
import games.my.cloud.feature_tariff.databinding.FragmentTariffPickerBinding
import games.my.cloud.interfaces.BaseNavigation
import kotlinx.coroutines.launch

/**
 * The plans and hour packages to buy: plan cards, the hour package row and the discount offer,
 * one per tab. A paid plan is reported to the previous screen under TARIFF_PICKER_SUCCESS.
 */
@AndroidEntryPoint
class TariffPickerFragment : Hilt_TariffPickerFragment<FragmentTariffPickerBinding, TariffPickerEvent>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTariffPickerBinding
        get() = FragmentTariffPickerBinding::inflate

    override val viewModel: TariffPickerViewModel by viewModels()

    /**
     * Created lazily on its first use in onViewCreated. The lambda passed to it navigates back.
     */
    private val hourAdapter by lazy { TariffHourAdapter { navigation?.back() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visible only when the argument is exactly true. A missing argument or a missing bundle
        // both hide the title.
        binding.titleCallToAction.isVisible = arguments?.getBoolean("showCallToAction") == true
        // navBack and hourPromocode are nullable bindings, meaning they exist only in some layout
        // variants, so their listeners are set only where the view exists.
        binding.navBack?.setOnClickListener { onBackClicked(this, it) }
        binding.loaderBg.setOnClickListener(IgnoredClickListener())
        binding.hourActionBuy.setOnClickListener { onBuyHourClicked(this, it) }
        binding.hourPromocode?.setOnClickListener { onViewClicked(this, it) }

        // The scaling layout manager, the centering decoration and the snap helper work together
        // on the hour row, and the snap helper reports each snapped position to the view model.
        binding.hourList.layoutManager = ScaleLayoutManager(requireContext(), false)
        binding.hourList.addItemDecoration(CenteredItemDecoration())
        CenterSnapHelper { viewModel.changeHourPosition(it) }.attachToRecyclerView(binding.hourList)
        binding.hourList.adapter = hourAdapter

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The !! relies on every index below tabCount having a tab, which TabLayout keeps true.
        for (i in 0 until binding.tabs.tabCount) {
            binding.tabs.getTabAt(i)!!.view.setOnFocusChangeListener { tab, hasFocus -> onTabFocusChanged(this, tab, hasFocus) }
        }
        // onTabSelected fires only when the selection changes, so the tab that starts out selected
        // has to be shown here explicitly.
        showTab(binding.tabs.selectedTabPosition)

        binding.composeView.setContent { CloudTheme { Plans() } }
        binding.discountComposeView.setContent { CloudTheme { Discount() } }

        viewModel.showLoader.observe(viewLifecycleOwner) {
            binding.loader.isVisible = it
            binding.loaderBg.isVisible = it
        }
        viewModel.tariffHourTitles.observe(viewLifecycleOwner) {
            hourAdapter.replace(it)
            // After a new list arrives, the view model's last position is applied again, so the
            // package chosen earlier stays chosen instead of falling back to the first.
            viewModel.changeHourPosition(viewModel.lastPosition)
        }
        viewModel.tariffHourActive.observe(viewLifecycleOwner) { showHour(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope, so collection stops when the view is
            // destroyed. The ?. skips the change if there is no tab at TAB_DISCOUNT.
            viewModel.shouldShowDiscount.collect { binding.tabs.getTabAt(TAB_DISCOUNT)?.view?.isVisible = it }
        }

        // Only a confirmed (true) result starts the hour purchase. A false result leaves the
        // screen unchanged.
        navigation?.trackResult<Boolean>(BackToHourFragment.KEY_CONFIRM)?.observe(viewLifecycleOwner) {
            if (it) viewModel.onBuyHourConfirmed()
        }
        // Success from either payment screen closes this picker through onPaid.
        navigation?.trackResult<Boolean>(BuyOnWebFragment.KEY_PAY_SUCCESS)?.observe(viewLifecycleOwner) { if (it) onPaid() }
        navigation?.trackResult<Boolean>(TariffBuyFragment.KEY_ADD_SUCCESS)?.observe(viewLifecycleOwner) { if (it) onPaid() }

        // Runs after every observer and result listener is attached.
        viewModel.loadScreenData()
    }

    private fun showTab(position: Int) {
        // Positions 0 to 2 each show exactly one container. Any other value hides all three.
        binding.composeView.isVisible = position == TAB_PLANS
        binding.hourlyContainer.isVisible = position == TAB_HOURS
        binding.discountComposeView.isVisible = position == TAB_DISCOUNT
    }

    private fun showHour(hour: TariffHourUI) {
        binding.hourActionBuy.text = hour.actionText
        binding.hourPriceFinal.text = hour.priceString
        // The initial price and the delta hide themselves when null, so a package without a
        // discount shows only the final price.
        binding.hourPriceInitial?.apply { text = hour.priceInitial; isVisible = hour.priceInitial != null }
        binding.hourPriceDelta?.apply { text = hour.discountDeltaString; isVisible = hour.discountDeltaString != null }
        binding.hourIcon.setImageResource(hour.iconRes)
        binding.hourIcon.alpha = hour.iconAlpha
    }

    private fun onPaid() {
        // The result is set before back(), so the previous screen finds TARIFF_PICKER_SUCCESS when
        // it returns.
        navigation?.setResultToPrevFragment(BaseNavigation.TARIFF_PICKER_SUCCESS, true)
        navigation?.back()
    }

    @Composable
    private fun Plans() {
        // Starts from an empty list, so the row stays empty until the LiveData holds a value.
        val tariffs by viewModel.tariffs.observeAsState(emptyList())
        val gradient by viewModel.discountGradient.collectAsState()
        LazyRow(contentPadding = PaddingValues(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            itemsIndexed(tariffs) { page, item ->
                if (BuildConfig.IS_TV) {
                    // Unlike the phone card, the TV card also receives the fragment's view and its
                    // page index.
                    TariffCardTV(item, { viewModel.onBuyIdClicked(it) }, view, gradient, pageNum = page)
                } else {
                    TariffCard(item, onBuyClick = { viewModel.onBuyIdClicked(it) }, discountGradient = gradient)
                }
            }
        }
    }

    @Composable
    private fun Discount() {
        val header by viewModel.discountHeader.collectAsState()
        val subheader by viewModel.discountSubheader.collectAsState()
        val action by viewModel.discountAction.collectAsState()
        val gradient by viewModel.discountGradient.collectAsState()
        // Without a gradient, both stops are Onyx, which gives a flat fill. With one, each of the
        // two hex strings becomes a stop.
        val colors = gradient?.let { listOf(parseHexColor(it.first), parseHexColor(it.second)) } ?: listOf(CloudColors.Onyx, CloudColors.Onyx)
        // The first padding sits outside the gradient and the second inside it, giving a 16 dp
        // outer margin and 20 dp inner spacing.
        Column(
            Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .background(Brush.linearGradient(colors), RoundedCornerShape(16.dp))
                .padding(20.dp)
        ) {
            // Null flow values become empty strings, so the texts and the button render before any
            // data arrives.
            TextSimple(text = header.orEmpty(), fontSize = 22.sp, lineHeight = 28.sp)
            TextSimple(text = subheader.orEmpty())
            Spacer(Modifier.height(16.dp))
            primaryButton(action.orEmpty(), Modifier.fillMaxWidth()) { viewModel.onDiscountActionClicked() }
        }
    }

    /**
     * The when handles every event. Its value is Unit, or null when navigation is absent.
     */
    override fun handleEvents(screenEvent: TariffPickerEvent): Unit? {
        return when (screenEvent) {
            // Reloads through the same call onViewCreated makes.
            TariffPickerEvent.Init -> viewModel.loadScreenData()
            TariffPickerEvent.GoMain -> navigation?.navigateTo(R.id.navigation_home)
            TariffPickerEvent.GoPromocode -> navigation?.navigateTo(R.id.action_to_promocode)
            is TariffPickerEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            // select() triggers onTabSelected, which calls showTab, so the visible container
            // follows the selection.
            TariffPickerEvent.SwitchToPlans -> binding.tabs.getTabAt(TAB_PLANS)?.select()
            TariffPickerEvent.SwitchToDiscount -> binding.tabs.getTabAt(TAB_DISCOUNT)?.select()
            TariffPickerEvent.PlanSwitchToHourConfirmation -> navigation?.navigateTo(R.id.backToHourFragment)
            // Partner success takes the same path as a web or in-app payment success.
            TariffPickerEvent.ShowSuccessSber -> onPaid()
            // The partner's payment app is not used: the plan is bought as any other.
            is TariffPickerEvent.BuySber -> viewModel.onBuyIdClicked(screenEvent.fallbackPlanId, forceNativePayment = true)
            is TariffPickerEvent.BuyDiscount -> navigation?.navigateTo(
                R.id.webViewFragment, bundleOf("ARG_URL" to screenEvent.url, "ARG_PLAN_ID" to screenEvent.planId)
            )
            is TariffPickerEvent.BuyOnWebWarning -> navigation?.navigateTo(R.id.buyOnWebFragment, bundleOf("ARG_PLAN_ID" to screenEvent.planId))
            is TariffPickerEvent.BuyOnWebTV -> navigation?.navigateTo(R.id.buyFragment, bundleOf("ON_ACTION_BACK" to screenEvent.backOnActionMode))
        }
    }

    companion object {
        /**
         * These indices must match the tab order in the layout, because showTab and the event
         * handlers look tabs up by position.
         */
        private const val TAB_PLANS = 0
        private const val TAB_HOURS = 1
        private const val TAB_DISCOUNT = 2

        /**
         * Static handlers take the fragment as their first argument, and the listeners set in
         * onViewCreated pass this.
         */
        @JvmStatic
        fun onBuyHourClicked(fragment: TariffPickerFragment, view: View?) = fragment.viewModel.onBuyHourClicked()

        @JvmStatic
        fun onBackClicked(fragment: TariffPickerFragment, view: View?) = fragment.navigation?.back()

        /** The promo code link: the open tab is kept for the way back. */
        @JvmStatic
        fun onViewClicked(fragment: TariffPickerFragment, view: View) =
            fragment.viewModel.onPromocodeClicked(fragment.binding.tabs.selectedTabPosition == TAB_PLANS)

        /** On TV a tab is chosen by moving the focus onto it. */
        @JvmStatic
        fun onTabFocusChanged(fragment: TariffPickerFragment, view: View, hasFocus: Boolean) {
            // Only gaining focus selects a tab. The safe cast skips any view that is not a
            // TabView.
            if (hasFocus) (view as? TabLayout.TabView)?.tab?.select()
        }

        /** The loader's backdrop takes the taps so nothing under it is pressed. */
        @JvmStatic
        fun onIgnoredClick(view: View?) {
        }
    }
}
