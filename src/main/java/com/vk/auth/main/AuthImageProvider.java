/*
 * Supplies an image, either set on an ImageView or as a Drawable, and creates an
 * AuthFragmentComponent for a fragment.
 */
package com.vk.auth.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface AuthImageProvider {

    void setImage(ImageView imageView);

    Drawable getDrawable(Context context);

    AuthFragmentComponent createComponent(androidx.fragment.app.Fragment fragment);
}
