/*
 * View binding for a feedback screen layout with eight required children under a FrameLayout root.
 * The one-argument inflate delegates with no parent and no attach; the three-argument inflate
 * inflates detached, optionally adds the root to the parent, and passes it to bind. bind checks
 * each child in a fixed order and throws on the first missing one, so a layout lacking several
 * views reports only the earliest in that order.
 */
package games.my.cloud.feature_feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import games.my.cloud.feature_feedback.R;

/**
 * Binds R.layout.fragment_feedback_evaluate: the session's figures, the rating bar, the skip button and the loader.
 */
public final class FragmentFeedbackEvaluateBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView pingValue;
    public final TextView timeValue;
    public final TextView lostFramesValue;
    public final TextView bitrateValue;
    public final Button actionMiss;
    public final RatingBar ratingBar;
    public final View loadingBg;
    public final ProgressBar loading;

    private FragmentFeedbackEvaluateBinding(FrameLayout rootView, TextView pingValue, TextView timeValue, TextView lostFramesValue, TextView bitrateValue, Button actionMiss, RatingBar ratingBar, View loadingBg, ProgressBar loading) {
        this.rootView = rootView;
        this.pingValue = pingValue;
        this.timeValue = timeValue;
        this.lostFramesValue = lostFramesValue;
        this.bitrateValue = bitrateValue;
        this.actionMiss = actionMiss;
        this.ratingBar = ratingBar;
        this.loadingBg = loadingBg;
        this.loading = loading;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentFeedbackEvaluateBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // own layout width and height attributes are not applied.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentFeedbackEvaluateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup while attach is false lets the inflater build layout params for the
        // root without adding it; addView below does the attach and needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_feedback_evaluate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentFeedbackEvaluateBinding bind(View view) {
        // id holds the resource id of the view being looked up, so each throw names that view;
        // e.g. if ping_value is found but time_value is missing, the message carries time_value's
        // resource name.
        int id;
        id = R.id.ping_value;
        TextView pingValue = ViewBindings.findChildViewById(view, id);
        if (pingValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.time_value;
        TextView timeValue = ViewBindings.findChildViewById(view, id);
        if (timeValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.lost_frames_value;
        TextView lostFramesValue = ViewBindings.findChildViewById(view, id);
        if (lostFramesValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.bitrate_value;
        TextView bitrateValue = ViewBindings.findChildViewById(view, id);
        if (bitrateValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.action_miss;
        Button actionMiss = ViewBindings.findChildViewById(view, id);
        if (actionMiss == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.rating_bar;
        RatingBar ratingBar = ViewBindings.findChildViewById(view, id);
        if (ratingBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // loadingBg is typed as a plain View, so a view of any class with this id passes the
        // check.
        id = R.id.loading_bg;
        View loadingBg = ViewBindings.findChildViewById(view, id);
        if (loadingBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.loading;
        ProgressBar loading = ViewBindings.findChildViewById(view, id);
        if (loading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The cast requires the layout root to be a FrameLayout; before this point the children
        // are only checked for presence.
        return new FragmentFeedbackEvaluateBinding((FrameLayout) view, pingValue, timeValue, lostFramesValue, bitrateValue, actionMiss, ratingBar, loadingBg, loading);
    }
}

