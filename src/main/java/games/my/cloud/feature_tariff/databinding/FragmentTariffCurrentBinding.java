/*
 * Wraps the fragment_tariff_current layout in one object with a typed field for each named view:
 * text actions, current-plan texts and icon, two Groups with title and value texts, a loading
 * indicator with its backdrop, a ComposeView and plain background views. Callers either inflate
 * the layout or pass an already inflated root to bind, and both routes end in bind. bind finds the
 * children by ID in a fixed order. Eighteen of the twenty-one children are required and throw when
 * absent; three are fetched unchecked and may be null.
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
import androidx.constraintlayout.widget.Group;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import games.my.cloud.feature_tariff.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTariffCurrentBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to that type; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView actionCancel;

    public final AppCompatTextView actionOverlimit;

    public final AppCompatTextView actionTariffs;

    /**
     * appBarFake, currentBg, loadingBg, playedDivider and selectedBg are typed as plain View, so
     * any view type with the matching ID satisfies bind and only base View methods are available
     * without a cast.
     */
    public final View appBarFake;

    public final View currentBg;

    public final AppCompatTextView currentDescription;

    public final ImageView currentIcon;

    public final AppCompatTextView currentTitle;

    /**
     * A ConstraintLayout Group, which applies visibility changes to the views it references; the
     * layout decides which views those are, not this class.
     */
    public final Group leftGroup;

    public final AppCompatTextView leftTitle;

    public final AppCompatTextView leftValue;

    public final CircularProgressIndicator loading;

    public final View loadingBg;

    /**
     * May be null, because bind fetches nav_back without a null check; test it before use.
     */
    public final ImageView navBack;

    /**
     * May be null for the same reason as navBack.
     */
    public final View playedDivider;

    /**
     * A second Group, which unlike playedDivider is required by bind.
     */
    public final Group playedGroup;

    public final AppCompatTextView playedTitle;

    public final AppCompatTextView playedValue;

    /**
     * May be null: bind fetches selected_bg between required checks without testing it.
     */
    public final View selectedBg;

    /**
     * A Compose host inside this View-based layout; Compose content is attached to it through
     * setContent.
     */
    public final ComposeView tariffCurrentComposeView;

    public final AppCompatTextView title;

    /**
     * Private, so instances come only from bind, after every required view has been found; all
     * fields are final.
     */
    private FragmentTariffCurrentBinding(
            ConstraintLayout rootView,
            AppCompatTextView actionCancel,
            AppCompatTextView actionOverlimit,
            AppCompatTextView actionTariffs,
            View appBarFake,
            View currentBg,
            AppCompatTextView currentDescription,
            ImageView currentIcon,
            AppCompatTextView currentTitle,
            Group leftGroup,
            AppCompatTextView leftTitle,
            AppCompatTextView leftValue,
            CircularProgressIndicator loading,
            View loadingBg,
            ImageView navBack,
            View playedDivider,
            Group playedGroup,
            AppCompatTextView playedTitle,
            AppCompatTextView playedValue,
            View selectedBg,
            ComposeView tariffCurrentComposeView,
            AppCompatTextView title) {
        this.rootView = rootView;
        this.actionCancel = actionCancel;
        this.actionOverlimit = actionOverlimit;
        this.actionTariffs = actionTariffs;
        this.appBarFake = appBarFake;
        this.currentBg = currentBg;
        this.currentDescription = currentDescription;
        this.currentIcon = currentIcon;
        this.currentTitle = currentTitle;
        this.leftGroup = leftGroup;
        this.leftTitle = leftTitle;
        this.leftValue = leftValue;
        this.loading = loading;
        this.loadingBg = loadingBg;
        this.navBack = navBack;
        this.playedDivider = playedDivider;
        this.playedGroup = playedGroup;
        this.playedTitle = playedTitle;
        this.playedValue = playedValue;
        this.selectedBg = selectedBg;
        this.tariffCurrentComposeView = tariffCurrentComposeView;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container layout params are applied and the root stays
     * unattached.
     */
    public static FragmentTariffCurrentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTariffCurrentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false so that inflate returns the layout root; a given parent still
        // supplies layout params. When attachToParent is true the root is added afterwards, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tariff_current, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each child under rootView by ID in the order of the fields and fails on the first
     * required one that is missing.
     */
    public static FragmentTariffCurrentBinding bind(View rootView) {
        int id;
        // Each required lookup first stores its ID in id, and a null result drops to the end of
        // the labeled block. Lookups stop at the first failure, so only the earliest missing view
        // in this order is reported: if both current_icon and title are absent, the message names
        // current_icon.
        missingId: {
            id = R.id.action_cancel;
            AppCompatTextView actionCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.action_cancel);
            if (actionCancel != null) {
                id = R.id.action_overlimit;
                AppCompatTextView actionOverlimit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.action_overlimit);
                if (actionOverlimit != null) {
                    id = R.id.action_tariffs;
                    AppCompatTextView actionTariffs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.action_tariffs);
                    if (actionTariffs != null) {
                        id = R.id.app_bar_fake;
                        View appBarFake = ViewBindings.findChildViewById(rootView, R.id.app_bar_fake);
                        if (appBarFake != null) {
                            id = R.id.current_bg;
                            View currentBg = ViewBindings.findChildViewById(rootView, R.id.current_bg);
                            if (currentBg != null) {
                                id = R.id.current_description;
                                AppCompatTextView currentDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.current_description);
                                if (currentDescription != null) {
                                    id = R.id.current_icon;
                                    ImageView currentIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.current_icon);
                                    if (currentIcon != null) {
                                        id = R.id.current_title;
                                        AppCompatTextView currentTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.current_title);
                                        if (currentTitle != null) {
                                            id = R.id.left_group;
                                            Group leftGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.left_group);
                                            if (leftGroup != null) {
                                                id = R.id.left_title;
                                                AppCompatTextView leftTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.left_title);
                                                if (leftTitle != null) {
                                                    id = R.id.left_value;
                                                    AppCompatTextView leftValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.left_value);
                                                    if (leftValue != null) {
                                                        id = R.id.loading;
                                                        CircularProgressIndicator loading = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.loading);
                                                        if (loading != null) {
                                                            id = R.id.loading_bg;
                                                            View loadingBg = ViewBindings.findChildViewById(rootView, R.id.loading_bg);
                                                            if (loadingBg != null) {
                                                                // nav_back and played_divider are fetched without
                                                                // storing their IDs or checking for null, so the
                                                                // binding is still built without them and their
                                                                // fields stay null.
                                                                ImageView navBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.nav_back);
                                                                View playedDivider = ViewBindings.findChildViewById(rootView, R.id.played_divider);
                                                                // id is set again here, so a missing played_group is
                                                                // reported under its own ID and not under the
                                                                // loading_bg ID left by the last required check.
                                                                id = R.id.played_group;
                                                                Group playedGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.played_group);
                                                                if (playedGroup != null) {
                                                                    id = R.id.played_title;
                                                                    AppCompatTextView playedTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.played_title);
                                                                    if (playedTitle != null) {
                                                                        id = R.id.played_value;
                                                                        AppCompatTextView playedValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.played_value);
                                                                        if (playedValue != null) {
                                                                            // selected_bg is optional like nav_back, so it is
                                                                            // fetched between required checks without touching
                                                                            // id.
                                                                            View selectedBg = ViewBindings.findChildViewById(rootView, R.id.selected_bg);
                                                                            id = R.id.tariff_current_compose_view;
                                                                            ComposeView tariffCurrentComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.tariff_current_compose_view);
                                                                            if (tariffCurrentComposeView != null) {
                                                                                id = R.id.title;
                                                                                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                                if (title != null) {
                                                                                    // The root is cast only after every check has
                                                                                    // passed; a root of another type throws
                                                                                    // ClassCastException here instead of the
                                                                                    // missing-view error.
                                                                                    return new FragmentTariffCurrentBinding((ConstraintLayout) rootView,
                                                                                            actionCancel, actionOverlimit, actionTariffs, appBarFake,
                                                                                            currentBg, currentDescription, currentIcon, currentTitle,
                                                                                            leftGroup, leftTitle, leftValue, loading, loadingBg, navBack,
                                                                                            playedDivider, playedGroup, playedTitle, playedValue,
                                                                                            selectedBg, tariffCurrentComposeView, title);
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
                }
            }
        }
        // Reached only when a required lookup returned null. getResourceName turns the stored ID
        // into a package:id/name string, for example ending in id/left_value when left_value is
        // the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as an unchecked NullPointerException; bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
