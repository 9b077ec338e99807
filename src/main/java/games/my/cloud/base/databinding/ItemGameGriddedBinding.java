/*
 * View binding that inflates or wraps a grid tile layout and keeps typed references to its
 * children. inflate always inflates detached, adds the root itself when asked, and then hands the
 * root to bind. bind looks up the children in a fixed order: it checks the image view first, then
 * the title, and only then fetches the remaining two views without any check.
 */
package games.my.cloud.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import games.my.cloud.base.R;

/**
 * Binds R.layout.item_game_gridded, a game tile of the grids: image and title are required, the
 * maintenance badge and dim are optional (null when a layout leaves them out).
 */
public final class ItemGameGriddedBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView image;
    public final TextView title;
    @Nullable
    public final View gameMaintenance;
    @Nullable
    public final View maintenanceDim;

    private ItemGameGriddedBinding(FrameLayout rootView, ImageView image, TextView title, @Nullable View gameMaintenance, @Nullable View maintenanceDim) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.gameMaintenance = gameMaintenance;
        this.maintenanceDim = maintenanceDim;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemGameGriddedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false keeps the layout params from viewGroup while returning the
        // tile root rather than the parent, so bind gets the tile; addView below needs a non-null
        // viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.item_game_gridded, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ItemGameGriddedBinding bind(View view) {
        // id is reassigned before each required lookup so the throw below names whichever view was
        // missing; e.g. with image found but title absent, the message carries the title's
        // resource name.
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                // The cast assumes the layout root is a FrameLayout; any other root type fails
                // with ClassCastException.
                return new ItemGameGriddedBinding((FrameLayout) view, image, title,
                        ViewBindings.findChildViewById(view, R.id.game_maintenance),
                        ViewBindings.findChildViewById(view, R.id.maintenance_dim));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
