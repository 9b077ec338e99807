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
import games.my.cloud.R;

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
        View root = layoutInflater.inflate(R.layout.fragment_quality, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentQualityBinding bind(View view) {
        // id moves ahead of each lookup. If only workLoadTitle is absent, the checks pass twelve
        // views and the exception names workLoadTitle's resource.
        int id = R.id.action_tariff;
        MaterialButton actionTariff = (MaterialButton) HashUtils2.findChildViewById(R.id.action_tariff, view);
        if (actionTariff != null) {
            id = R.id.ping_bg;
            View pingBg = HashUtils2.findChildViewById(R.id.ping_bg, view);
            if (pingBg != null) {
                id = R.id.ping_description;
                AppCompatTextView pingDescription = (AppCompatTextView) HashUtils2.findChildViewById(R.id.ping_description, view);
                if (pingDescription != null) {
                    id = R.id.ping_icon;
                    AppCompatTextView pingIcon = (AppCompatTextView) HashUtils2.findChildViewById(R.id.ping_icon, view);
                    if (pingIcon != null) {
                        id = R.id.ping_title;
                        AppCompatTextView pingTitle = (AppCompatTextView) HashUtils2.findChildViewById(R.id.ping_title, view);
                        if (pingTitle != null) {
                            id = R.id.quality_bg;
                            View qualityBg = HashUtils2.findChildViewById(R.id.quality_bg, view);
                            if (qualityBg != null) {
                                id = R.id.quality_description;
                                AppCompatTextView qualityDescription = (AppCompatTextView) HashUtils2.findChildViewById(R.id.quality_description, view);
                                if (qualityDescription != null) {
                                    id = R.id.quality_icon;
                                    ImageView qualityIcon = (ImageView) HashUtils2.findChildViewById(R.id.quality_icon, view);
                                    if (qualityIcon != null) {
                                        id = R.id.quality_title;
                                        AppCompatTextView qualityTitle = (AppCompatTextView) HashUtils2.findChildViewById(R.id.quality_title, view);
                                        if (qualityTitle != null) {
                                            id = R.id.work_load_bg;
                                            View workLoadBg = HashUtils2.findChildViewById(R.id.work_load_bg, view);
                                            if (workLoadBg != null) {
                                                id = R.id.work_load_description;
                                                AppCompatTextView workLoadDescription = (AppCompatTextView) HashUtils2.findChildViewById(R.id.work_load_description, view);
                                                if (workLoadDescription != null) {
                                                    id = R.id.work_load_icon;
                                                    ImageView workLoadIcon = (ImageView) HashUtils2.findChildViewById(R.id.work_load_icon, view);
                                                    if (workLoadIcon != null) {
                                                        id = R.id.work_load_title;
                                                        AppCompatTextView workLoadTitle = (AppCompatTextView) HashUtils2.findChildViewById(R.id.work_load_title, view);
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
