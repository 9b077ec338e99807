/*
 * Gives typed access to a pager page with an image, a title and a top guideline under a
 * ConstraintLayout root. It has the same fields and checks as the games page binding but inflates
 * item_onboarding_simple. The inflate overloads end in bind, which requires the image and then the
 * title and throws naming the first one missing. topGuide can be null.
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

public final class ItemOnboardingSimpleBinding implements ViewBinding {
    public final ImageView image;
    private final ConstraintLayout rootView;
    public final AppCompatTextView title;
    public final Guideline topGuide;

    private ItemOnboardingSimpleBinding(ConstraintLayout constraintLayout, ImageView imageView, AppCompatTextView appCompatTextView, Guideline guideline) {
        this.rootView = constraintLayout;
        this.image = imageView;
        this.title = appCompatTextView;
        this.topGuide = guideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemOnboardingSimpleBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root gets no parent layout parameters until it is added to one.
        return inflate(layoutInflater, null, false);
    }

    public static ItemOnboardingSimpleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attachment happens through the addView below, so a true attachToParent needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_onboarding_simple, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemOnboardingSimpleBinding bind(View view) {
        // id is advanced before each lookup; if the image is present but the title is not, the
        // exception names title.
        int id = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (imageView != null) {
            id = R.id.title;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
            if (appCompatTextView != null) {
                // The guideline is optional and may be absent in some layout variants
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.top_guide);
                // The cast requires the view passed in to be the layout's ConstraintLayout root.
                return new ItemOnboardingSimpleBinding((ConstraintLayout) view, imageView, appCompatTextView, guideline);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
