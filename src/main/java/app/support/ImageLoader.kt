/*
 * Loads images into an ImageView through Glide, either a drawable resource as is or a URL cropped
 * with rounded corners.
 */
package app.support

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

fun ImageView.loadResourceImage(resId: Int) {
    Glide.with(context).load(resId).into(this)
}

fun ImageView.loadRoundedImage(
    url: String, radius: Int, cornerType: RoundedCornersTransformation.CornerType
) {
    // The radius is applied with a zero margin to the corners that cornerType selects.
    Glide.with(context).load(url)
        .apply(RequestOptions().transform(RoundedCornersTransformation(radius, 0, cornerType)))
        .into(this)
}
