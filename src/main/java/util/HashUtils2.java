package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view bindings' child lookup, id first: ViewBindings.findChildViewById with its arguments in
 * the order the binding classes pass them.
 */
public final class HashUtils2 {
    private HashUtils2() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
