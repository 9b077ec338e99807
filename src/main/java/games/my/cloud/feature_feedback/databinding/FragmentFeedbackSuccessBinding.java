/*
 * Wraps the thank-you layout's FrameLayout root in a binding that has no child views, so callers
 * use it only through getRoot.
 */
package games.my.cloud.feature_feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import games.my.cloud.feature_feedback.R;

/**
 * Binds R.layout.fragment_feedback_success, the thank-you screen.
 */
public final class FragmentFeedbackSuccessBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FragmentFeedbackSuccessBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentFeedbackSuccessBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentFeedbackSuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false for attach keeps the inflated root as the return value; attaching to the
        // parent is left to the branch below.
        View root = layoutInflater.inflate(R.layout.fragment_feedback_success, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentFeedbackSuccessBinding bind(View view) {
        // With no children to resolve, bind never throws the missing-view NullPointerException; it
        // fails only with ClassCastException when the view is not a FrameLayout.
        return new FragmentFeedbackSuccessBinding((FrameLayout) view);
    }
}

