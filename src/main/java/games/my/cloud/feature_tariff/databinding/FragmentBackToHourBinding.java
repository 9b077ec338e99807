/*
 * Holds typed references to the views of the fragment_back_to_hour layout: a ConstraintLayout root
 * with a title, a subtitle and two text actions. Both inflate overloads build the view tree and
 * pass its root to bind, and bind can also wrap a root that was inflated some other way. bind
 * finds each child by ID in a fixed order and builds an immutable holder. Every child here is
 * required, so a missing one ends in an exception and never in a partly filled binding.
 */
package games.my.cloud.feature_tariff.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import games.my.cloud.feature_tariff.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentBackToHourBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView actionCancel;

    public final AppCompatTextView actionConfirm;

    /**
     * bind fills this from the root view itself, so it is the same object that getRoot returns,
     * not a separate child.
     */
    public final ConstraintLayout outerContainer;

    public final AppCompatTextView screenSubTitle;

    public final AppCompatTextView screenTitle;

    private FragmentBackToHourBinding(
            ConstraintLayout rootView,
            AppCompatTextView actionCancel,
            AppCompatTextView actionConfirm,
            ConstraintLayout outerContainer,
            AppCompatTextView screenSubTitle,
            AppCompatTextView screenTitle) {
        this.rootView = rootView;
        this.actionCancel = actionCancel;
        this.actionConfirm = actionConfirm;
        this.outerContainer = outerContainer;
        this.screenSubTitle = screenSubTitle;
        this.screenTitle = screenTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container layout params are applied and nothing is attached.
     */
    public static FragmentBackToHourBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBackToHourBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here so that inflate returns the layout root, which bind needs;
        // inflating with attach true would return the parent instead. When attachToParent is true
        // the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_back_to_hour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBackToHourBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so when a check fails and control leaves the labeled
        // block, it holds the ID of the first required view that was absent.
        missingId: {
            id = R.id.action_cancel;
            AppCompatTextView actionCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.action_cancel);
            if (actionCancel != null) {
                id = R.id.action_confirm;
                AppCompatTextView actionConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.action_confirm);
                if (actionConfirm != null) {
                    ConstraintLayout outerContainer = (ConstraintLayout) rootView;
                    id = R.id.screen_sub_title;
                    AppCompatTextView screenSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.screen_sub_title);
                    if (screenSubTitle != null) {
                        id = R.id.screen_title;
                        AppCompatTextView screenTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.screen_title);
                        if (screenTitle != null) {
                            return new FragmentBackToHourBinding((ConstraintLayout) rootView, actionCancel,
                                    actionConfirm, outerContainer, screenSubTitle, screenTitle);
                        }
                    }
                }
            }
        }
        // For example, if action_confirm is absent, id is still R.id.action_confirm, and
        // getResourceName turns it into a package:id/action_confirm string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
