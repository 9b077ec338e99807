/*
 * Shows a banner with a title, a subtitle, a theme-dependent image and an info button; init
 * inflates the layout and looks up these views once. bind fills them from a PersonalBannerData and
 * wires two kinds of tap. With a non-empty infoUrl, the info button reports that URL to the
 * BannerListener; otherwise it opens an alert built from infoMessage. A tap on the whole banner
 * reports its type, except when the source is BOTTOM_SHEET.
 */
package com.vk.superapp.browser.internal.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.vk.core.extensions.getActivity
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.extensions.setMargins
import com.vk.core.extensions.setOnClickAction
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.api.dto.personal.BannerType
import com.vk.superapp.bridges.dto.VkAlertData
import di.ServiceLocator
import banner.PersonalBannerData
import app.image.glide.GlideImageController

/**
 * Представление баннера с персональным предложением:
 * заголовок, подзаголовок, изображение и кнопка info.
 */
internal class PersonalBannerView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * First child of the inflated layout, or null if it has none; bind uses it as the target for
     * whole-banner taps.
     */
    private val clickableView: View?
    private val titleTv: TextView
    private val subtitleTv: TextView
    private val imagePlaceholder: VKPlaceholderView
    private val infoButton: ImageView

    init {
        // Attaches the layout to this view, so the findViewById calls below search inside it.
        inflate(context, R.layout.vk_banner_personal, this)
        setBackgroundResource(R.drawable.personal_banner_background)

        val v = children.firstOrNull()
        clickableView = v
        // Clears whatever margins the layout gave that child; with no child, nothing happens.
        v?.setMargins(0, 0, 0, 0)
        titleTv = findViewById<TextView>(R.id.banner_title)!!
        subtitleTv = findViewById<TextView>(R.id.banner_subtitle)!!
        // Adds a bare placeholder to image_holder, which bind later replaces with the image
        // controller's view.
        imagePlaceholder = VKPlaceholderView(context).also {
            findViewById<FrameLayout>(R.id.image_holder)!!.addView(it)
        }
        infoButton = findViewById<ImageView>(R.id.info_button)!!
    }

    /**
     * @param serverPayload Данные баннера.
     * @param source Где отрисовывается баннер. В BOTTOM_SHEET тап по целому баннеру отключается,
     *               в ACTION_MENU передаётся в listener.
     * @param listener Callback на клики по баннеру и по info button.
     */
    fun bind(
        serverPayload: PersonalBannerData,
        source: Source,
        listener: BannerListener,
    ) {
        titleTv.text = serverPayload.title
        subtitleTv.text = serverPayload.subtitle

        // Picks the light or dark background URL from the current theme; either one may be null
        // and is passed on as it is.
        val imgUrl = if (ServiceLocator.uiDesignProvider.isLightTheme) {
            serverPayload.backgroundLight
        } else {
            serverPayload.backgroundDark
        }

        ServiceLocator.imageLoader
        GlideImageController(context)
            .also {
                imagePlaceholder.replaceWith(it.getView())
            }.also {
                val placeholder = context.getTintedDrawable(R.drawable.placeholder, R.attr.vk_ui_icon_tertiary)
                // A URL containing .svg loads at a fixed size: icon.svg gets Size(28, 28), while
                // photo.png gets null, so no size is passed.
                val sizeToLoad = if (imgUrl?.contains(".svg") == true) Size(28, 28) else null
                it.loadUrl(imgUrl, VKImageController.ImageParams(placeholder = placeholder, size = sizeToLoad))
            }

        infoButton.apply {
            visibility = VISIBLE
            setImageDrawable(
                this@PersonalBannerView.context.getTintedDrawable(R.drawable.vk_icon_info_outline_20, R.attr.vk_ui_icon)
            )
            val infoUrl = serverPayload.infoUrl
            // When infoUrl is null or empty, a tap shows an alert with infoMessage as its text; if
            // infoMessage is also null, the tap does nothing.
            if (infoUrl.isNullOrEmpty()) {
                val url = serverPayload.infoMessage
                setOnClickAction {
                    if (url != null) {
                        val activity = context.getActivity()!!
                        // This string labels the alert's only action button; NoOpAlertCallback
                        // ignores both pressing it and dismissing the alert.
                        val title = this@PersonalBannerView.context.getString(R.string.vk_custom_subscription_web_err_msg_title)
                        ServiceLocator.uiRouter.showAlert(
                            activity,
                            VkAlertData.Dialog(
                                "",
                                url,
                                actionButton = VkAlertData.Action(title),
                            ),
                            NoOpAlertCallback()
                        )
                    }
                }
            } else {
                // A non-empty infoUrl goes to the listener, and no alert is shown.
                setOnClickAction { listener.onUrlClick(infoUrl) }
            }
        }

        // см. KDoc source
        clickableView?.apply {
            if (source == Source.BOTTOM_SHEET) {
                // Passing null removes any click listener on the view, so in a bottom sheet a tap
                // on the banner body is not reported.
                setOnClickListener(null)
            } else {
                setOnClickAction {
                    listener.onBannerClick(serverPayload.bannerType)
                }
            }
        }
    }

    /**
     * Where the banner is shown; this decides whether a tap on the whole banner reaches the
     * listener.
     */
    enum class Source { BOTTOM_SHEET, ACTION_MENU }

    /**
     * Gets whole-banner taps with the banner type, which may be null, and info taps with the
     * non-empty infoUrl.
     */
    interface BannerListener {
        fun onBannerClick(type: BannerType?)
        fun onUrlClick(url: String)
    }
}
