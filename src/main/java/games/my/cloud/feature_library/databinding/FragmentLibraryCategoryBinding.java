/*
 * Binds the library category layout to four typed views, all required. inflate builds the layout
 * unattached, adds it to the parent when asked, then hands the root to bind. bind checks the games
 * list, loading bar, back button and title in that order and throws a NullPointerException naming
 * the first one missing. The root must be a ConstraintLayout.
 */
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
import games.my.cloud.R;

public final class FragmentLibraryCategoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Never null in a built binding, like the other three views, since bind throws instead.
     */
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
        // Attaching is done here rather than by the inflater so bind receives the layout root; a
        // null viewGroup with attachToParent true fails in addView.
        View root = layoutInflater.inflate(R.layout.fragment_library_category, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentLibraryCategoryBinding bind(View view) {
        // id moves ahead of each lookup; if loading_bar is missing after games_list was found, id
        // is R.id.loading_bar and the message names it.
        int id = R.id.games_list;
        RecyclerView gamesList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.games_list);
        if (gamesList != null) {
            id = R.id.loading_bar;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading_bar);
            if (loadingBar != null) {
                id = R.id.nav_back;
                ImageView navBack = (ImageView) ViewBindings.findChildViewById(view, R.id.nav_back);
                if (navBack != null) {
                    id = R.id.title;
                    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        // Casting view to ConstraintLayout fails if the layout root is another
                        // type.
                        return new FragmentLibraryCategoryBinding((ConstraintLayout) view, gamesList, loadingBar, navBack, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
