/*
 * Builds the picture-captcha layout and links it to its own ImageCaptchaPresenter. The init block
 * inflates the layout into this LinearLayout and looks up its children. It sizes the image from
 * the arguments and connects the input and the buttons to listener objects that hold this view.
 * The presenter's bitmaps go straight to the image view. The refresh properties update the button
 * whenever they are set.
 */
package com.vk.auth.captcha.impl.image

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import games.my.cloud.R

/**
 * The picture captcha: the image, the field for its text, send and refresh.
 */
internal class ImageCaptchaView(context: Context, arguments: ImageCaptchaArguments) : LinearLayout(context) {

    /**
     * Created before init runs, so init can attach the image listener to it.
     */
    val presenter = ImageCaptchaPresenter(arguments.initUrl)

    val captchaImageView: ImageView
    val loadingView: View
    val input: EditText
    val confirmButton: Button
    private val refreshButton: Button
    /**
     * Set once from the arguments and used only for the refresh button's visibility;
     * isRefreshAvailable controls only whether it is enabled.
     */
    private val isRefreshEnabled = arguments.isRefreshEnabled

    var isSoundAvailable = false

    /**
     * The initial false goes straight to the backing field without running the setter, so
     * refreshButton is not used before init assigns it.
     */
    var isRefreshAvailable = false
        set(value) {
            field = value
            refreshButton.isEnabled = value
        }

    var refreshCountdown = 0
        set(value) {
            field = value
            // A value above 0 shows the countdown text with that number (5 shows 5). A value of 0
            // or below goes back to the plain refresh label.
            refreshButton.text = if (value > 0) {
                context.getString(R.string.vk_captcha_refresh_countdown, value)
            } else {
                context.getString(R.string.vk_captcha_refresh)
            }
        }

    init {
        orientation = VERTICAL
        // Attaching to this layout makes the inflated views its children, so the requireViewById
        // calls below can find them. A missing id throws.
        LayoutInflater.from(context).inflate(R.layout.vk_captcha_image_view, this, true)
        captchaImageView = ViewCompat.requireViewById<ImageView>(this, R.id.vk_captcha_image)
        loadingView = ViewCompat.requireViewById<View>(this, R.id.vk_captcha_loading)
        input = ViewCompat.requireViewById<EditText>(this, R.id.vk_captcha_input)
        confirmButton = ViewCompat.requireViewById<Button>(this, R.id.vk_captcha_send)
        refreshButton = ViewCompat.requireViewById<Button>(this, R.id.vk_captcha_refresh)

        val density = resources.displayMetrics.density
        // Sizes are in dp: 130×50 at density 2 becomes 260×100 px. If either size is 0 or less,
        // the layout's own size stays.
        if (arguments.width > 0 && arguments.height > 0) {
            captchaImageView.layoutParams.width = (arguments.width * density).toInt()
            captchaImageView.layoutParams.height = (arguments.height * density).toInt()
        }
        refreshButton.visibility = if (isRefreshEnabled) View.VISIBLE else View.GONE
        confirmButton.isEnabled = false

        // The presenter calls this from a main-thread post, so the bitmap is set on the UI thread.
        presenter.imageListener = captchaImageView::setImageBitmap
        input.addTextChangedListener(ImageCaptchaTextWatcher(this))
        input.setOnEditorActionListener(ImageCaptchaEditorActionListener(this))
        confirmButton.setOnClickListener(ImageCaptchaClickListener(this))
        refreshButton.setOnClickListener(ImageCaptchaActionListener(this))
    }
}
