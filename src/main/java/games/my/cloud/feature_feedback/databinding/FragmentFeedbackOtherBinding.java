/*
 * Turns the feedback text layout into an object holding its LinearLayout root, an EditText and a
 * send Button. Both inflate overloads end in bind. bind looks up each child once by id and throws
 * as soon as one is absent, so a built instance never holds a null view.
 */
package games.my.cloud.feature_feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import games.my.cloud.feature_feedback.R;

/**
 * Binds R.layout.fragment_feedback_other: the free-text reason and its send button.
 */
public final class FragmentFeedbackOtherBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText text;
    public final Button actionSend;

    private FragmentFeedbackOtherBinding(LinearLayout rootView, EditText text, Button actionSend) {
        this.rootView = rootView;
        this.text = text;
        this.actionSend = actionSend;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentFeedbackOtherBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentFeedbackOtherBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false for attach makes the inflater return the layout's own root rather than the
        // parent, which is what bind expects; a given parent still supplies layout parameters.
        View root = layoutInflater.inflate(R.layout.fragment_feedback_other, viewGroup, false);
        if (attachToParent) {
            // A true flag needs a non-null parent, or this call throws NullPointerException.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentFeedbackOtherBinding bind(View view) {
        int id;
        id = R.id.text;
        EditText text = ViewBindings.findChildViewById(view, id);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.action_send;
        Button actionSend = ViewBindings.findChildViewById(view, id);
        if (actionSend == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException if the bound view is not a LinearLayout.
        return new FragmentFeedbackOtherBinding((LinearLayout) view, text, actionSend);
    }
}

