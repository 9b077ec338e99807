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

/**
 * View binding for the quality screen. All thirteen child views are required, so none of its
 * fields is ever null.
 */
public final class FragmentQualityBinding implements ViewBinding {
    public final MaterialButton actionTariff;
    private final ConstraintLayout rootView;
    public final View pingBg;
    public final AppCompatTextView pingDescription;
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
        return this.rootView;
    }

    public static FragmentQualityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentQualityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach false and adds the root by hand, so bind receives the layout root.
        // A true attachToParent needs a non-null viewGroup.
        View root = layoutInflater.inflate(2131624020, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentQualityBinding bind(View view) {
        // id moves ahead of each lookup. If only workLoadTitle is absent, the checks pass twelve
        // views and the exception names workLoadTitle's resource.
        int id = 2131427409;
        MaterialButton actionTariff = (MaterialButton) ViewBindings.findChildViewById(view, 2131427409);
        if (actionTariff != null) {
            id = 2131428608;
            View pingBg = ViewBindings.findChildViewById(view, 2131428608);
            if (pingBg != null) {
                id = 2131428609;
                AppCompatTextView pingDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428609);
                if (pingDescription != null) {
                    id = 2131428610;
                    AppCompatTextView pingIcon = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428610);
                    if (pingIcon != null) {
                        id = 2131428611;
                        AppCompatTextView pingTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428611);
                        if (pingTitle != null) {
                            id = 2131428668;
                            View qualityBg = ViewBindings.findChildViewById(view, 2131428668);
                            if (qualityBg != null) {
                                id = 2131428669;
                                AppCompatTextView qualityDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428669);
                                if (qualityDescription != null) {
                                    id = 2131428670;
                                    ImageView qualityIcon = (ImageView) ViewBindings.findChildViewById(view, 2131428670);
                                    if (qualityIcon != null) {
                                        id = 2131428671;
                                        AppCompatTextView qualityTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428671);
                                        if (qualityTitle != null) {
                                            id = 2131429197;
                                            View workLoadBg = ViewBindings.findChildViewById(view, 2131429197);
                                            if (workLoadBg != null) {
                                                id = 2131429198;
                                                AppCompatTextView workLoadDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131429198);
                                                if (workLoadDescription != null) {
                                                    id = 2131429199;
                                                    ImageView workLoadIcon = (ImageView) ViewBindings.findChildViewById(view, 2131429199);
                                                    if (workLoadIcon != null) {
                                                        id = 2131429200;
                                                        AppCompatTextView workLoadTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131429200);
                                                        if (workLoadTitle != null) {
                                                            // The layout root must be a ConstraintLayout, or
                                                            // this cast throws.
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
        // Reached only when a required view is missing. The checks stop at the first absent view,
        // so later ones are not reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
