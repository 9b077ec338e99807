/*
 * Gives typed access to a pager page that holds an image, a title and a top guideline under a
 * ConstraintLayout root. inflate inflates item_onboarding_games without attaching it, adds it to
 * the parent if asked, and then hands it to bind. bind requires the image and then the title and
 * throws with the id of the first one missing. The guideline may be stored as null.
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

public final class ItemOnboardingGamesBinding implements ViewBinding {
    public final ImageView image;
    private final ConstraintLayout rootView;
    public final AppCompatTextView title;
    public final Guideline topGuide;

    private ItemOnboardingGamesBinding(ConstraintLayout constraintLayout, ImageView imageView, AppCompatTextView appCompatTextView, Guideline guideline) {
        this.rootView = constraintLayout;
        this.image = imageView;
        this.title = appCompatTextView;
        this.topGuide = guideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemOnboardingGamesBinding inflate(LayoutInflater layoutInflater) {
        // The one-argument form inflates with no parent, so the root gets no parent layout
        // parameters yet.
        return inflate(layoutInflater, null, false);
    }

    public static ItemOnboardingGamesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is done by the addView below, so a true attachToParent needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_onboarding_games, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemOnboardingGamesBinding bind(View view) {
        // The failure message names the id held here; if the image exists but the title does not,
        // it names title.
        int id = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (imageView != null) {
            id = R.id.title;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
            if (appCompatTextView != null) {
                // The guideline is optional and may be absent in some layout variants
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.top_guide);
                // The cast requires the view passed in to be the ConstraintLayout root.
                return new ItemOnboardingGamesBinding((ConstraintLayout) view, imageView, appCompatTextView, guideline);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
