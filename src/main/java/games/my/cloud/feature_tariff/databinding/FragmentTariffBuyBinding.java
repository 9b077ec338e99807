/*
 * Binds the fragment_tariff_buy layout: a ConstraintLayout root that holds a title text and a
 * WebView. The inflate overloads create the view tree and hand its root to bind, which finds both
 * children by ID and throws if either is absent.
 */
package games.my.cloud.feature_tariff.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import games.my.cloud.feature_tariff.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTariffBuyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView title;

    public final WebView webView;

    private FragmentTariffBuyBinding(
            ConstraintLayout rootView,
            AppCompatTextView title,
            WebView webView) {
        this.rootView = rootView;
        this.title = title;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentTariffBuyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTariffBuyBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, which bind needs; the root
        // is attached only afterwards, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_tariff_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTariffBuyBinding bind(View rootView) {
        int id;
        // title is checked before web_view, so when both are missing the exception names title.
        missingId: {
            id = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                id = R.id.web_view;
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.web_view);
                if (webView != null) {
                    // rootView is cast only here, so a root of another type passes both lookups
                    // and then fails with ClassCastException.
                    return new FragmentTariffBuyBinding((ConstraintLayout) rootView, title, webView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
