package games.my.cloud.feature_library.databinding;

import util.HashUtils2;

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
        MaterialButton actionTariff = (MaterialButton) HashUtils2.findChildViewById(2131427409, view);
        if (actionTariff != null) {
            id = 2131428608;
            View pingBg = HashUtils2.findChildViewById(2131428608, view);
            if (pingBg != null) {
                id = 2131428609;
                AppCompatTextView pingDescription = (AppCompatTextView) HashUtils2.findChildViewById(2131428609, view);
                if (pingDescription != null) {
                    id = 2131428610;
                    AppCompatTextView pingIcon = (AppCompatTextView) HashUtils2.findChildViewById(2131428610, view);
                    if (pingIcon != null) {
                        id = 2131428611;
                        AppCompatTextView pingTitle = (AppCompatTextView) HashUtils2.findChildViewById(2131428611, view);
                        if (pingTitle != null) {
                            id = 2131428668;
                            View qualityBg = HashUtils2.findChildViewById(2131428668, view);
                            if (qualityBg != null) {
                                id = 2131428669;
                                AppCompatTextView qualityDescription = (AppCompatTextView) HashUtils2.findChildViewById(2131428669, view);
                                if (qualityDescription != null) {
                                    id = 2131428670;
                                    ImageView qualityIcon = (ImageView) HashUtils2.findChildViewById(2131428670, view);
                                    if (qualityIcon != null) {
                                        id = 2131428671;
                                        AppCompatTextView qualityTitle = (AppCompatTextView) HashUtils2.findChildViewById(2131428671, view);
                                        if (qualityTitle != null) {
                                            id = 2131429197;
                                            View workLoadBg = HashUtils2.findChildViewById(2131429197, view);
                                            if (workLoadBg != null) {
                                                id = 2131429198;
                                                AppCompatTextView workLoadDescription = (AppCompatTextView) HashUtils2.findChildViewById(2131429198, view);
                                                if (workLoadDescription != null) {
                                                    id = 2131429199;
                                                    ImageView workLoadIcon = (ImageView) HashUtils2.findChildViewById(2131429199, view);
                                                    if (workLoadIcon != null) {
                                                        id = 2131429200;
                                                        AppCompatTextView workLoadTitle = (AppCompatTextView) HashUtils2.findChildViewById(2131429200, view);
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
