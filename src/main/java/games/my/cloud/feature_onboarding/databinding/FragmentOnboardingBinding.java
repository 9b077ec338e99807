/*
 * Gives typed access to the onboarding screen's next button, tab strip and pager, all placed under
 * a ConstraintLayout root. Both inflate overloads inflate fragment_onboarding and then pass the
 * result to bind, and a caller holding an already inflated view can call bind directly. bind looks
 * up the three children by id in a fixed order and throws on the first one it cannot find, so an
 * instance that is built never holds a null view.
 */
package games.my.cloud.feature_onboarding.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import games.my.cloud.feature_onboarding.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentOnboardingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton actionNext;
    public final TabLayout tlOnboarding;
    public final ViewPager2 vpOnboarding;

    private FragmentOnboardingBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.actionNext = materialButton;
        this.tlOnboarding = tabLayout;
        this.vpOnboarding = viewPager2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the inflated root gets no layout parameters from a parent until it
        // is added to one.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout parameters but is not attached here; the view is added by
        // hand below, so bind gets the same unattached tree in both cases. A true attachToParent
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_onboarding, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentOnboardingBinding bind(View view) {
        // id always holds the lookup in progress, so the exception names the first view that is
        // missing. For example, if the button is found but the tab strip is not, the message names
        // tl_onboarding.
        int id = R.id.action_next;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.action_next);
        if (materialButton != null) {
            id = R.id.tl_onboarding;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tl_onboarding);
            if (tabLayout != null) {
                id = R.id.vp_onboarding;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp_onboarding);
                if (viewPager2 != null) {
                    // The cast means bind expects the view passed in to be the layout's
                    // ConstraintLayout root.
                    return new FragmentOnboardingBinding((ConstraintLayout) view, materialButton, tabLayout, viewPager2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
