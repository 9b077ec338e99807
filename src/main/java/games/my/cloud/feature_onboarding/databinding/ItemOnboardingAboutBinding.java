/*
 * Gives typed access to the about page of the onboarding pager: two centre views, title and
 * description texts, a MovingDashView, left and right images and a top guideline. As in the other
 * onboarding bindings, inflate inflates item_onboarding_about without attaching it, optionally
 * adds it to the parent, and then calls bind. bind resolves the seven required children in a fixed
 * nested order and throws on the first gap. Only topGuide is taken without a check, so it is the
 * one field that can be null after construction.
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

import games.my.cloud.feature_onboarding.MovingDashView;
import games.my.cloud.feature_onboarding.R;

import androidx.viewbinding.ViewBinding;

public final class ItemOnboardingAboutBinding implements ViewBinding {
    /**
     * Typed only as View, so bind applies no cast to this field or to centerRight.
     */
    public final View centerLeft;
    public final View centerRight;
    public final AppCompatTextView description;
    public final MovingDashView dots;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    /**
     * Private; callers reach the root only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView title;
    public final Guideline topGuide;

    private ItemOnboardingAboutBinding(ConstraintLayout constraintLayout, View view, View view2, AppCompatTextView appCompatTextView, MovingDashView movingDashView, ImageView imageView, ImageView imageView2, AppCompatTextView appCompatTextView2, Guideline guideline) {
        this.rootView = constraintLayout;
        this.centerLeft = view;
        this.centerRight = view2;
        this.description = appCompatTextView;
        this.dots = movingDashView;
        this.imageLeft = imageView;
        this.imageRight = imageView2;
        this.title = appCompatTextView2;
        this.topGuide = guideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemOnboardingAboutBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root gets no parent layout parameters until it is added
        // somewhere.
        return inflate(layoutInflater, null, false);
    }

    public static ItemOnboardingAboutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is left to the explicit addView below, so bind always sees the same tree; a
        // true attachToParent needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_onboarding_about, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemOnboardingAboutBinding bind(View view) {
        // id is updated before each lookup so the message names the failing child. For example, if
        // center_left, center_right and description are found but dots is not, the exception
        // reports dots.
        int id = R.id.center_left;
        View centerLeftView = ViewBindings.findChildViewById(view, R.id.center_left);
        if (centerLeftView != null) {
            id = R.id.center_right;
            View centerRightView = ViewBindings.findChildViewById(view, R.id.center_right);
            if (centerRightView != null) {
                id = R.id.description;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.description);
                if (appCompatTextView != null) {
                    id = R.id.dots;
                    // The cast means the dots id must refer to a MovingDashView in this layout, or
                    // bind fails with a ClassCastException.
                    MovingDashView movingDashView = (MovingDashView) ViewBindings.findChildViewById(view, R.id.dots);
                    if (movingDashView != null) {
                        id = R.id.image_left;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_left);
                        if (imageView != null) {
                            id = R.id.image_right;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_right);
                            if (imageView2 != null) {
                                id = R.id.title;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                                if (appCompatTextView2 != null) {
                                    // The guideline is optional and may be absent in some layout variants
                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.top_guide);
                                    // The root cast requires the view passed in to be the layout's
                                    // ConstraintLayout root.
                                    return new ItemOnboardingAboutBinding((ConstraintLayout) view, centerLeftView, centerRightView, appCompatTextView, movingDashView, imageView, imageView2, appCompatTextView2, guideline);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the seven nested checks fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
