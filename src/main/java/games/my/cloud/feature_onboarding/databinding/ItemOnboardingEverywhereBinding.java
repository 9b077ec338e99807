/*
 * Gives typed access to a pager page with a title, a description, an image and a top guideline
 * under a ConstraintLayout root. Both inflate overloads inflate item_onboarding_everywhere without
 * attaching it, add it to the parent if asked, and then call bind. bind checks the description,
 * image and title in that order and throws on the first one missing. topGuide is stored as found,
 * so it may be null, while the other three fields are non-null once bind returns.
 */
package games.my.cloud.feature_onboarding.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import games.my.cloud.feature_onboarding.R;

import androidx.viewbinding.ViewBinding;

public final class ItemOnboardingEverywhereBinding implements ViewBinding {
    public final AppCompatTextView description;
    public final ImageView image;
    private final ConstraintLayout rootView;
    public final AppCompatTextView title;
    public final Guideline topGuide;

    private ItemOnboardingEverywhereBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, ImageView imageView, AppCompatTextView appCompatTextView2, Guideline guideline) {
        this.rootView = constraintLayout;
        this.description = appCompatTextView;
        this.image = imageView;
        this.title = appCompatTextView2;
        this.topGuide = guideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemOnboardingEverywhereBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no parent layout parameters until it is added to
        // a view group.
        return inflate(layoutInflater, null, false);
    }

    public static ItemOnboardingEverywhereBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is attached by the addView below rather than by the inflater, so a true
        // attachToParent needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_onboarding_everywhere, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemOnboardingEverywhereBinding bind(View view) {
        // id always names the lookup in progress; if description and image are found but title is
        // not, the message names title.
        int id = R.id.description;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.description);
        if (appCompatTextView != null) {
            id = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (imageView != null) {
                id = R.id.title;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                if (appCompatTextView2 != null) {
                    // The guideline is optional and may be absent in some layout variants
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.top_guide);
                    // The view passed in must be the ConstraintLayout root, or this cast fails.
                    return new ItemOnboardingEverywhereBinding((ConstraintLayout) view, appCompatTextView, imageView, appCompatTextView2, guideline);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
