/*
 * Holds typed references to the views of the fragment_tariff_type_picker layout. These are a
 * title, a loading indicator over its own background, and hour, month and year tiles that each
 * have a background, a title and two value texts. A binding is built either by inflate, which
 * inflates the layout and hands the root to bind, or by calling bind on an already inflated root.
 * bind looks up every child by ID and fails at the first missing one, so every field of a returned
 * binding is non-null and fixed for its lifetime.
 */
package games.my.cloud.feature_tariff.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import games.my.cloud.feature_tariff.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTariffTypePickerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The three tile backgrounds are typed as plain View, so no subclass-specific API is reachable
     * through them.
     */
    public final View bgHour;
    public final View bgMonth;
    public final View bgYear;
    public final AppCompatTextView hourTitle;
    public final AppCompatTextView hourValueFix;
    /**
     * Each tile has a Fix and a Sale text, and bind requires both.
     */
    public final AppCompatTextView hourValueSale;
    /**
     * The progress indicator and its backing view are both required by bind, like every other
     * child.
     */
    public final CircularProgressIndicator loading;
    public final View loadingBg;
    public final AppCompatTextView monthTitle;
    public final AppCompatTextView monthValueFix;
    public final AppCompatTextView monthValueSale;
    public final AppCompatTextView title;
    public final AppCompatTextView yearTitle;
    public final AppCompatTextView yearValueFix;
    public final AppCompatTextView yearValueSale;

    /**
     * Private, so instances come only from bind, which guarantees each argument is non-null.
     */
    private FragmentTariffTypePickerBinding(ConstraintLayout rootView, View bgHour, View bgMonth, View bgYear, AppCompatTextView hourTitle, AppCompatTextView hourValueFix, AppCompatTextView hourValueSale, CircularProgressIndicator loading, View loadingBg, AppCompatTextView monthTitle, AppCompatTextView monthValueFix, AppCompatTextView monthValueSale, AppCompatTextView title, AppCompatTextView yearTitle, AppCompatTextView yearValueFix, AppCompatTextView yearValueSale) {
        this.rootView = rootView;
        this.bgHour = bgHour;
        this.bgMonth = bgMonth;
        this.bgYear = bgYear;
        this.hourTitle = hourTitle;
        this.hourValueFix = hourValueFix;
        this.hourValueSale = hourValueSale;
        this.loading = loading;
        this.loadingBg = loadingBg;
        this.monthTitle = monthTitle;
        this.monthValueFix = monthValueFix;
        this.monthValueSale = monthValueSale;
        this.title = title;
        this.yearTitle = yearTitle;
        this.yearValueFix = yearValueFix;
        this.yearValueSale = yearValueSale;
    }

    @Override // u2.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container until it is
     * added somewhere.
     */
    public static FragmentTariffTypePickerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentTariffTypePickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // to the root but still returns the root itself, which bind needs. The root is then added
        // by hand only when z is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_tariff_type_picker, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentTariffTypePickerBinding bind(View view) {
        View bgMonth;
        View bgYear;
        View loadingBg;
        // i always holds the ID of the view looked up last, so when a lookup returns null the
        // exception below names exactly that view.
        int i = R.id.bg_hour;
        View bgHour = ViewBindings.findChildViewById(view, i);
        // The assignments inside the condition move i to each ID before its lookup, and
        // short-circuit && stops at the first null. For example, if bg_hour is found but bg_month
        // is not, i is R.id.bg_month when control falls through to the throw.
        if (bgHour != null && (bgMonth = ViewBindings.findChildViewById(view, (i = R.id.bg_month))) != null && (bgYear = ViewBindings.findChildViewById(view, (i = R.id.bg_year))) != null) {
            i = R.id.hour_title;
            AppCompatTextView hourTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (hourTitle != null) {
                i = R.id.hour_value_fix;
                AppCompatTextView hourValueFix = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (hourValueFix != null) {
                    i = R.id.hour_value_sale;
                    AppCompatTextView hourValueSale = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (hourValueSale != null) {
                        i = R.id.loading;
                        CircularProgressIndicator loading = (CircularProgressIndicator) ViewBindings.findChildViewById(view, i);
                        // loading_bg is searched only after loading is found, so a missing loading
                        // reports R.id.loading, not loading_bg.
                        if (loading != null && (loadingBg = ViewBindings.findChildViewById(view, (i = R.id.loading_bg))) != null) {
                            i = R.id.month_title;
                            AppCompatTextView monthTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (monthTitle != null) {
                                i = R.id.month_value_fix;
                                AppCompatTextView monthValueFix = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (monthValueFix != null) {
                                    i = R.id.month_value_sale;
                                    AppCompatTextView monthValueSale = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (monthValueSale != null) {
                                        i = R.id.title;
                                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                        if (title != null) {
                                            i = R.id.year_title;
                                            AppCompatTextView yearTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                            if (yearTitle != null) {
                                                i = R.id.year_value_fix;
                                                AppCompatTextView yearValueFix = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                if (yearValueFix != null) {
                                                    i = R.id.year_value_sale;
                                                    AppCompatTextView yearValueSale = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                    if (yearValueSale != null) {
                                                        // Reached only when all fifteen lookups succeeded.
                                                        // The root is cast here, so a layout whose root is
                                                        // not a ConstraintLayout throws ClassCastException.
                                                        return new FragmentTariffTypePickerBinding((ConstraintLayout) view, bgHour, bgMonth, bgYear, hourTitle, hourValueFix, hourValueSale, loading, loadingBg, monthTitle, monthValueFix, monthValueSale, title, yearTitle, yearValueFix, yearValueSale);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every missing child ends here. getResourceName turns i into the full resource name, and
        // a NullPointerException is thrown instead of returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
