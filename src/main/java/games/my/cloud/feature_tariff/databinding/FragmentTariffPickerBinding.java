/*
 * Collects the views of the fragment_tariff_picker layout under a ConstraintLayout root: a
 * TabLayout with three TabItem entries, three ComposeView hosts, an hourly section in its own
 * ConstraintLayout with price texts, an icon, a list and a buy button, and a loader with a
 * backdrop. Both inflate overloads build the tree and hand it to bind, which can also wrap a root
 * inflated elsewhere. bind finds the children by ID in field order; fifteen are required and throw
 * when absent, and nine are optional and may be null.
 */
package games.my.cloud.feature_tariff.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import games.my.cloud.feature_tariff.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTariffPickerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Optional: bind does not check it, so it is null when the layout has no app_bar_fake view.
     */
    public final View appBarFake;

    /**
     * Optional, unlike composeView and discountComposeView, which bind requires.
     */
    public final ComposeView composeSuccessView;

    public final ComposeView composeView;

    public final ComposeView discountComposeView;

    public final MaterialButton hourActionBuy;

    public final AppCompatTextView hourAmountForever;

    public final AppCompatTextView hourAmountTitle;

    public final AppCompatTextView hourDescriptionBig;

    public final ImageView hourIcon;

    /**
     * A RecyclerView that this class sets no adapter on; it shows items only after an adapter is
     * supplied.
     */
    public final RecyclerView hourList;

    /**
     * hourPriceDelta, hourPriceInitial and hourPromocode may be null, while hourPriceFinal, which
     * sits between them in bind, is required.
     */
    public final AppCompatTextView hourPriceDelta;

    public final AppCompatTextView hourPriceFinal;

    public final AppCompatTextView hourPriceInitial;

    public final AppCompatTextView hourPromocode;

    /**
     * A separate ConstraintLayout found by ID inside the root, not the root itself.
     */
    public final ConstraintLayout hourlyContainer;

    public final CircularProgressIndicator loader;

    public final View loaderBg;

    public final ImageView navBack;

    /**
     * The three TabItem fields are optional and may be null, while tabs itself is required.
     */
    public final TabItem tabDiscount;

    public final TabItem tabHour;

    public final TabItem tabPlan;

    public final TabLayout tabs;

    /**
     * Typed as plain View, so any view type with the title ID satisfies bind and no cast can fail
     * for it.
     */
    public final View title;

    public final AppCompatTextView titleCallToAction;

    /**
     * Private, so instances come only from bind, once every required view has been found.
     */
    private FragmentTariffPickerBinding(
            ConstraintLayout rootView,
            View appBarFake,
            ComposeView composeSuccessView,
            ComposeView composeView,
            ComposeView discountComposeView,
            MaterialButton hourActionBuy,
            AppCompatTextView hourAmountForever,
            AppCompatTextView hourAmountTitle,
            AppCompatTextView hourDescriptionBig,
            ImageView hourIcon,
            RecyclerView hourList,
            AppCompatTextView hourPriceDelta,
            AppCompatTextView hourPriceFinal,
            AppCompatTextView hourPriceInitial,
            AppCompatTextView hourPromocode,
            ConstraintLayout hourlyContainer,
            CircularProgressIndicator loader,
            View loaderBg,
            ImageView navBack,
            TabItem tabDiscount,
            TabItem tabHour,
            TabItem tabPlan,
            TabLayout tabs,
            View title,
            AppCompatTextView titleCallToAction) {
        this.rootView = rootView;
        this.appBarFake = appBarFake;
        this.composeSuccessView = composeSuccessView;
        this.composeView = composeView;
        this.discountComposeView = discountComposeView;
        this.hourActionBuy = hourActionBuy;
        this.hourAmountForever = hourAmountForever;
        this.hourAmountTitle = hourAmountTitle;
        this.hourDescriptionBig = hourDescriptionBig;
        this.hourIcon = hourIcon;
        this.hourList = hourList;
        this.hourPriceDelta = hourPriceDelta;
        this.hourPriceFinal = hourPriceFinal;
        this.hourPriceInitial = hourPriceInitial;
        this.hourPromocode = hourPromocode;
        this.hourlyContainer = hourlyContainer;
        this.loader = loader;
        this.loaderBg = loaderBg;
        this.navBack = navBack;
        this.tabDiscount = tabDiscount;
        this.tabHour = tabHour;
        this.tabPlan = tabPlan;
        this.tabs = tabs;
        this.title = title;
        this.titleCallToAction = titleCallToAction;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container layout params apply and nothing is attached.
     */
    public static FragmentTariffPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTariffPickerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false so that inflate returns the layout root rather than the parent;
        // attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tariff_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fetches children under rootView by ID in a fixed order and reports only the first required
     * one that is missing.
     */
    public static FragmentTariffPickerBinding bind(View rootView) {
        int id;
        missingId: {
            // The first two lookups are optional, so id is first set at compose_view; if no
            // required view is missing, id is never read.
            View appBarFake = ViewBindings.findChildViewById(rootView, R.id.app_bar_fake);
            ComposeView composeSuccessView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_success_view);
            // Every required lookup stores its ID before searching, so a null result leaves the
            // labeled block with id naming exactly that view.
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_view);
            if (composeView != null) {
                id = R.id.discount_compose_view;
                ComposeView discountComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.discount_compose_view);
                if (discountComposeView != null) {
                    id = R.id.hour_action_buy;
                    MaterialButton hourActionBuy = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.hour_action_buy);
                    if (hourActionBuy != null) {
                        id = R.id.hour_amount_forever;
                        AppCompatTextView hourAmountForever = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.hour_amount_forever);
                        if (hourAmountForever != null) {
                            id = R.id.hour_amount_title;
                            AppCompatTextView hourAmountTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.hour_amount_title);
                            if (hourAmountTitle != null) {
                                id = R.id.hour_description_big;
                                AppCompatTextView hourDescriptionBig = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.hour_description_big);
                                if (hourDescriptionBig != null) {
                                    id = R.id.hour_icon;
                                    ImageView hourIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.hour_icon);
                                    if (hourIcon != null) {
                                        id = R.id.hour_list;
                                        RecyclerView hourList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.hour_list);
                                        if (hourList != null) {
                                            // hour_price_delta is fetched without updating id or
                                            // checking for null; the next required check then
                                            // overwrites the hour_list ID left in id.
                                            AppCompatTextView hourPriceDelta = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.hour_price_delta);
                                            id = R.id.hour_price_final;
                                            AppCompatTextView hourPriceFinal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.hour_price_final);
                                            if (hourPriceFinal != null) {
                                                // hour_price_initial and hour_promocode are
                                                // optional, so a layout without them still binds and
                                                // their fields are null.
                                                AppCompatTextView hourPriceInitial = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.hour_price_initial);
                                                AppCompatTextView hourPromocode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.hour_promocode);
                                                id = R.id.hourly_container;
                                                ConstraintLayout hourlyContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.hourly_container);
                                                if (hourlyContainer != null) {
                                                    id = R.id.loader;
                                                    CircularProgressIndicator loader = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.loader);
                                                    if (loader != null) {
                                                        id = R.id.loader_bg;
                                                        View loaderBg = ViewBindings.findChildViewById(rootView, R.id.loader_bg);
                                                        if (loaderBg != null) {
                                                            // nav_back and the three tab_* items skip both the
                                                            // id update and the null check, so a layout whose
                                                            // TabItem views cannot be found still binds as long
                                                            // as tabs is present.
                                                            ImageView navBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.nav_back);
                                                            TabItem tabDiscount = (TabItem) ViewBindings.findChildViewById(rootView, R.id.tab_discount);
                                                            TabItem tabHour = (TabItem) ViewBindings.findChildViewById(rootView, R.id.tab_hour);
                                                            TabItem tabPlan = (TabItem) ViewBindings.findChildViewById(rootView, R.id.tab_plan);
                                                            id = R.id.tabs;
                                                            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabs);
                                                            if (tabs != null) {
                                                                id = R.id.title;
                                                                View title = ViewBindings.findChildViewById(rootView, R.id.title);
                                                                if (title != null) {
                                                                    id = R.id.title_call_to_action;
                                                                    AppCompatTextView titleCallToAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title_call_to_action);
                                                                    if (titleCallToAction != null) {
                                                                        // The root is cast to ConstraintLayout only here,
                                                                        // after all required checks; a root of another type
                                                                        // throws ClassCastException.
                                                                        return new FragmentTariffPickerBinding((ConstraintLayout) rootView,
                                                                                appBarFake, composeSuccessView, composeView, discountComposeView,
                                                                                hourActionBuy, hourAmountForever, hourAmountTitle, hourDescriptionBig,
                                                                                hourIcon, hourList, hourPriceDelta, hourPriceFinal, hourPriceInitial,
                                                                                hourPromocode, hourlyContainer, loader, loaderBg, navBack, tabDiscount,
                                                                                tabHour, tabPlan, tabs, title, titleCallToAction);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed required check; for example, if hourly_container is absent,
        // id holds R.id.hourly_container and the message ends with id/hourly_container.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is an unchecked NullPointerException carrying the resource name, so bind never
        // returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
