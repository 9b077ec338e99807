/*
 * Binds the item_tariff_hour layout, a FrameLayout root holding a dot view and a title text, both
 * required. inflate produces the view and delegates to bind, which checks the children in order
 * and throws naming the first one missing.
 */
package games.my.cloud.feature_tariff.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import games.my.cloud.feature_tariff.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTariffHourBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View dot;
    public final AppCompatTextView title;

    private ItemTariffHourBinding(FrameLayout rootView, View dot, AppCompatTextView title) {
        this.rootView = rootView;
        this.dot = dot;
        this.title = title;
    }

    @Override // u2.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemTariffHourBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation, and the view is attached to it only when
     * z is true.
     */
    public static ItemTariffHourBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_tariff_hour, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemTariffHourBinding bind(View view) {
        // i tracks the ID looked up last, so if dot is missing the error names dot and title is
        // never searched.
        int i = R.id.dot;
        View dot = ViewBindings.findChildViewById(view, i);
        if (dot != null) {
            i = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (title != null) {
                return new ItemTariffHourBinding((FrameLayout) view, dot, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
