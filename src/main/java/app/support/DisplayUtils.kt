/*
 * Converts the system display metrics into dp-based values, picks a banner image for the screen
 * density, and wraps small keyboard and URL-opening actions.
 */
package app.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import banners.BannerDensities
import games.my.cloud.R

/**
 * Width in dp picks a class. For example, 1080 px at density 2.75 is 392 dp, which gives 2. Widths
 * of 500 to 900 dp give 3 and anything wider gives 4.
 */
fun screenWidthClass() = (Resources.getSystem().displayMetrics.widthPixels / Resources.getSystem().displayMetrics.density).toInt().let {
    if (it < 500) 2
    else if (it <= 900) 3
    else 4
}

fun selectDensityImage(densities: BannerDensities, res: Resources): String = res.displayMetrics.density.let {
    // Density 2.625 gives xhdpi. Density 4 and above also uses xxhdpi, and anything below 1.5
    // falls back to mdpi.
    if (it >= 1.5 && it < 2) densities.hdpi
    else if (it >= 2 && it < 3) densities.xhdpi
    else if (it >= 3 && it < 4) densities.xxhdpi
    else if (it >= 4) densities.xxhdpi
    else densities.mdpi
}

/**
 * The result is truncated, not rounded, so 3 dp at density 2.75 gives 8.25 and then 8 px.
 */
fun convertDpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun Int.dpToPx(): Int = convertDpToPx(this)

fun FragmentActivity.hideKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
}

fun Context.openUrl(url: String) {
    val intent = Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
    // If no activity can open the URL, the exception is swallowed and nothing is shown.
    try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
}
