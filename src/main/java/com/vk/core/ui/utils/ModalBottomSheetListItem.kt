package com.vk.core.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat

/**
 * The row views of ItemAdapter's layouts: an icon, a primary text and an accessory image.
 */
abstract class ModalBottomSheetListItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun setImage(iconRes: Int) {
        ViewCompat.requireViewById<ImageView>(this, R.id.icon).setImageResource(iconRes)
    }

    fun setImage(drawable: Drawable?) {
        ViewCompat.requireViewById<ImageView>(this, R.id.icon).setImageDrawable(drawable)
    }

    fun setText(text: CharSequence?) {
        ViewCompat.requireViewById<TextView>(this, R.id.vk_primary_text).text = text
    }
}

class ModalBottomSheetDefaultListItem(context: Context, attrs: AttributeSet?) : ModalBottomSheetListItem(context, attrs)

class ModalBottomSheetWithCheckListItem(context: Context, attrs: AttributeSet?) : ModalBottomSheetListItem(context, attrs)

class ModalBottomSheetTitleListItem(context: Context, attrs: AttributeSet?) : ModalBottomSheetListItem(context, attrs) {

    fun setTextColor(color: Int) {
        ViewCompat.requireViewById<TextView>(this, R.id.vk_primary_text).setTextColor(color)
    }

    fun setSubText(text: CharSequence?) {
        ViewCompat.requireViewById<TextView>(this, R.id.vk_secondary_text).text = text
    }
}
