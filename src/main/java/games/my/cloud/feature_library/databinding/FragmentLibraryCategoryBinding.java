package games.my.cloud.feature_library.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the category screen. All four child views are required, so no field is ever
 * null.
 */
public final class FragmentLibraryCategoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView gamesList;
    public final ProgressBar loadingBar;
    public final ImageView navBack;
    public final AppCompatTextView title;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private FragmentLibraryCategoryBinding(ConstraintLayout rootView, RecyclerView gamesList, ProgressBar loadingBar, ImageView navBack, AppCompatTextView title) {
        this.rootView = rootView;
        this.gamesList = gamesList;
        this.loadingBar = loadingBar;
        this.navBack = navBack;
        this.title = title;
    }

    public static FragmentLibraryCategoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static FragmentLibraryCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaches by hand after inflating, so bind always gets the layout root. A true
        // attachToParent needs a non-null viewGroup.
        View root = layoutInflater.inflate(2131624009, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentLibraryCategoryBinding bind(View view) {
        // id is updated before each lookup, so the exception names the first required view that is
        // missing.
        int id = 2131428077;
        RecyclerView gamesList = (RecyclerView) ViewBindings.findChildViewById(view, 2131428077);
        if (gamesList != null) {
            id = 2131428291;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131428291);
            if (loadingBar != null) {
                id = 2131428446;
                ImageView navBack = (ImageView) ViewBindings.findChildViewById(view, 2131428446);
                if (navBack != null) {
                    id = 2131428932;
                    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428932);
                    if (title != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        return new FragmentLibraryCategoryBinding((ConstraintLayout) view, gamesList, loadingBar, navBack, title);
                    }
                }
            }
        }
        // Reached only when one of the four required views is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
