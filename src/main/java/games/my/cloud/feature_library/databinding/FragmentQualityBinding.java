/*
 * Binds the quality layout to typed fields: a tariff button plus ping, quality and workload
 * sections, each with a background, icon, title and description. inflate builds the layout
 * unattached, optionally adds it to the parent and passes the root to bind. bind checks all
 * thirteen child views in a fixed order and throws a NullPointerException naming the first missing
 * one, so a built binding has no null fields.
 */
package games.my.cloud.feature_library.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import games.my.cloud.R;

public final class FragmentQualityBinding implements ViewBinding {
    public final MaterialButton actionTariff;
    private final ConstraintLayout rootView;
    public final View pingBg;
    public final AppCompatTextView pingDescription;
    /**
     * A text view, not an image, unlike the other two icons; the layout's ping_icon must match or
     * the cast in bind throws ClassCastException.
     */
    public final AppCompatTextView pingIcon;
    public final AppCompatTextView pingTitle;
    public final View qualityBg;
    public final AppCompatTextView qualityDescription;
    public final ImageView qualityIcon;
    public final AppCompatTextView qualityTitle;
    public final View workLoadBg;
    public final AppCompatTextView workLoadDescription;
    public final ImageView workLoadIcon;
    public final AppCompatTextView workLoadTitle;

    /**
     * Private: instances come only from bind, which makes sure every argument is non-null.
     */
    private FragmentQualityBinding(ConstraintLayout rootView, MaterialButton actionTariff, View pingBg, AppCompatTextView pingDescription, AppCompatTextView pingIcon, AppCompatTextView pingTitle, View qualityBg, AppCompatTextView qualityDescription, ImageView qualityIcon, AppCompatTextView qualityTitle, View workLoadBg, AppCompatTextView workLoadDescription, ImageView workLoadIcon, AppCompatTextView workLoadTitle) {
        this.rootView = rootView;
        this.actionTariff = actionTariff;
        this.pingBg = pingBg;
        this.pingDescription = pingDescription;
        this.pingIcon = pingIcon;
        this.pingTitle = pingTitle;
        this.qualityBg = qualityBg;
        this.qualityDescription = qualityDescription;
        this.qualityIcon = qualityIcon;
        this.qualityTitle = qualityTitle;
        this.workLoadBg = workLoadBg;
        this.workLoadDescription = workLoadDescription;
        this.workLoadIcon = workLoadIcon;
        this.workLoadTitle = workLoadTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view given to bind, which is the inflated layout's root.
        return this.rootView;
    }

    public static FragmentQualityBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the result is never attached and the caller places getRoot
        // itself.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentQualityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches; addView does it below so that bind gets the layout root and
        // not the parent. Passing true with a null viewGroup fails at addView.
        View root = layoutInflater.inflate(R.layout.fragment_quality, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentQualityBinding bind(View view) {
        // Each step sets id before its lookup, so whichever check fails leaves id on the missing
        // view.
        int id = R.id.action_tariff;
        MaterialButton actionTariff = (MaterialButton) ViewBindings.findChildViewById(view, R.id.action_tariff);
        if (actionTariff != null) {
            // Reached only if action_tariff exists; a missing ping_bg now leaves id at
            // R.id.ping_bg for the message.
            id = R.id.ping_bg;
            View pingBg = ViewBindings.findChildViewById(view, R.id.ping_bg);
            if (pingBg != null) {
                id = R.id.ping_description;
                AppCompatTextView pingDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ping_description);
                if (pingDescription != null) {
                    id = R.id.ping_icon;
                    AppCompatTextView pingIcon = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ping_icon);
                    if (pingIcon != null) {
                        id = R.id.ping_title;
                        AppCompatTextView pingTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ping_title);
                        if (pingTitle != null) {
                            // The quality section is checked after the ping section; this order
                            // decides which view is reported when several are missing.
                            id = R.id.quality_bg;
                            View qualityBg = ViewBindings.findChildViewById(view, R.id.quality_bg);
                            if (qualityBg != null) {
                                id = R.id.quality_description;
                                AppCompatTextView qualityDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.quality_description);
                                if (qualityDescription != null) {
                                    id = R.id.quality_icon;
                                    ImageView qualityIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.quality_icon);
                                    if (qualityIcon != null) {
                                        id = R.id.quality_title;
                                        AppCompatTextView qualityTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.quality_title);
                                        if (qualityTitle != null) {
                                            // Example: with work_load_bg and work_load_title both
                                            // absent, this check fails first, so only work_load_bg
                                            // is named.
                                            id = R.id.work_load_bg;
                                            View workLoadBg = ViewBindings.findChildViewById(view, R.id.work_load_bg);
                                            if (workLoadBg != null) {
                                                id = R.id.work_load_description;
                                                AppCompatTextView workLoadDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.work_load_description);
                                                if (workLoadDescription != null) {
                                                    id = R.id.work_load_icon;
                                                    ImageView workLoadIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.work_load_icon);
                                                    if (workLoadIcon != null) {
                                                        // Last required view; this layout has no optional
                                                        // views, so every lookup ends in a check.
                                                        id = R.id.work_load_title;
                                                        AppCompatTextView workLoadTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.work_load_title);
                                                        if (workLoadTitle != null) {
                                                            // All thirteen checks passed; the cast of view to
                                                            // ConstraintLayout fails if the layout root has
                                                            // another type.
                                                            return new FragmentQualityBinding((ConstraintLayout) view, actionTariff, pingBg, pingDescription, pingIcon, pingTitle, qualityBg, qualityDescription, qualityIcon, qualityTitle, workLoadBg, workLoadDescription, workLoadIcon, workLoadTitle);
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
        }
        // Reached from any failed check; getResourceName expands id into the full resource name
        // shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
