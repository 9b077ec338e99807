/*
 * Turns the feedback reason layout into an object holding its FrameLayout root, a RecyclerView of
 * tags, two Buttons, a loading background View and a ProgressBar. Both inflate overloads end in
 * bind. bind checks the five children in a fixed order and stops at the first absent one, so the
 * exception names only that id.
 */
package games.my.cloud.feature_feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import games.my.cloud.feature_feedback.R;

/**
 * Binds R.layout.fragment_feedback_reason: the reason tags, the skip and send buttons and the loader.
 */
public final class FragmentFeedbackReasonBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView tagList;
    public final Button actionMiss;
    public final Button actionSend;
    /**
     * Typed as a plain View, so a view of any class with this id will bind.
     */
    public final View loadingBg;
    public final ProgressBar loading;

    private FragmentFeedbackReasonBinding(FrameLayout rootView, RecyclerView tagList, Button actionMiss, Button actionSend, View loadingBg, ProgressBar loading) {
        this.rootView = rootView;
        this.tagList = tagList;
        this.actionMiss = actionMiss;
        this.actionSend = actionSend;
        this.loadingBg = loadingBg;
        this.loading = loading;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentFeedbackReasonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentFeedbackReasonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is passed as false so the inflater hands back the layout root. Attaching, if
        // asked, is done by hand below, and a null parent with attach true throws.
        View root = layoutInflater.inflate(R.layout.fragment_feedback_reason, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentFeedbackReasonBinding bind(View view) {
        int id;
        id = R.id.tag_list;
        // findChildViewById searches below the given view, so the root's own id is never matched.
        // Its result is inferred as RecyclerView, so a view of another class with this id throws
        // ClassCastException.
        RecyclerView tagList = ViewBindings.findChildViewById(view, id);
        if (tagList == null) {
            // getResourceName turns the int id into its full package:type/entry name for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.action_miss;
        Button actionMiss = ViewBindings.findChildViewById(view, id);
        if (actionMiss == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.action_send;
        Button actionSend = ViewBindings.findChildViewById(view, id);
        if (actionSend == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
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
        // Only reached when all five lookups succeed; the cast requires the root to be a
        // FrameLayout.
        return new FragmentFeedbackReasonBinding((FrameLayout) view, tagList, actionMiss, actionSend, loadingBg, loading);
    }
}

