/*
 * Sets up the captcha dialog from its arguments and ends it. onCreateView reads the url, refresh
 * flag, ratio and size from the arguments, builds an ImageCaptchaView, sends its presenter's
 * statuses to a listener holding this fragment, and starts the first load. onDestroyView releases
 * those references. A cancel not marked by isStatusCancelled clears the shared captchaResult, and
 * every dismiss finishes the host activity.
 */
package com.vk.auth.captcha.impl

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.vk.api.sdk.VKApiValidationHandler
import com.vk.api.sdk.utils.g
import com.vk.auth.captcha.impl.base.CaptchaStatusListener
import com.vk.auth.captcha.impl.image.ImageCaptchaArguments
import com.vk.auth.captcha.impl.image.ImageCaptchaView
import com.vk.core.extensions.parseUriOrFile

/**
 * The captcha dialog: shows the picture captcha; an answer ends it through the status listeners,
 * a cancel leaves no answer. Either way the activity that hosts it closes.
 */
internal class CaptchaFragment : DialogFragment() {

    var imageCaptchaView: ImageCaptchaView? = null
    var focusView: View? = null
    var rootView: View? = null
    var soundCaptchaFragment: CaptchaStatusListener? = null
    /**
     * When true, onCancel leaves captchaResult as it is; nothing in this class sets it.
     */
    var isStatusCancelled = false
    var isSoundActive = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // Missing keys read as defaults: no url gives an empty string, and no width or height
        // gives 0, which ImageCaptchaView takes as "keep the layout's size".
        val arguments = ImageCaptchaArguments(
            initUrl = args.getString(KEY_URL).orEmpty(),
            isRefreshEnabled = args.getBoolean(KEY_REFRESH),
            ratio = args.getDouble(KEY_RATIO),
            width = args.getInt(KEY_WIDTH).toFloat(),
            height = args.getInt(KEY_HEIGHT).toFloat()
        )
        val view = ImageCaptchaView(requireContext(), arguments)
        // The listener is set before load, so the Loading status that a reset load reports at once
        // reaches this fragment.
        view.presenter.view = ImageCaptchaStatusListener(this)
        imageCaptchaView = view
        focusView = view.input
        rootView = view
        // With reset the presenter reports Loading before its download thread starts, then Ready
        // or LoadingError once the picture arrives on the main thread.
        view.presenter.load(arguments.initUrl.parseUriOrFile(), reset = true)
        return view
    }

    override fun onDestroyView() {
        // The presenter's listener is cleared while imageCaptchaView still points at the view, and
        // then every view reference is dropped.
        imageCaptchaView?.presenter?.view = null
        imageCaptchaView = null
        focusView = null
        rootView = null
        super.onDestroyView()
    }

    /**
     * A cancel that no answer caused leaves no answer and wakes the waiting request.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!isStatusCancelled) {
            captchaResult = null
            g.b()
        }
    }

    /**
     * On Android a cancelled dialog is also dismissed, so both an answer and a cancel end here and
     * close the host activity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_REFRESH = "is_refresh_enabled"
        const val KEY_RATIO = "ratio"
        const val KEY_WIDTH = "width"
        const val KEY_HEIGHT = "height"

        /**
         * Static and volatile: one value shared by all instances, and a write made here on the
         * main thread is seen at once by a thread that reads it.
         */
        @JvmStatic
        @Volatile
        var captchaResult: VKApiValidationHandler.CaptchaResult? = null
    }
}
