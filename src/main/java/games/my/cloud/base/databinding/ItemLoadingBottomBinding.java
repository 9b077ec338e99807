/*
 * View binding for a footer layout that holds only its FrameLayout root. inflate never attaches
 * during inflation; it adds the root to parent itself when attachToParent is set, which needs a
 * non-null parent, then wraps the root directly with no child lookup.
 */
package games.my.cloud.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the list's loading footer (item_loading_bottom); no child is looked up.
 */
public final class ItemLoadingBottomBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ItemLoadingBottomBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemLoadingBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This layout id comes from games.my.cloud.R, not from the base module's R.
        View root = inflater.inflate(games.my.cloud.R.layout.item_loading_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemLoadingBottomBinding((FrameLayout) root);
    }
}
