/*
 * Adapts one target object to four callback interfaces: window insets, an error-delegate result,
 * an overlay keyboard toggle and a fragment result. Each overridden method casts target to a
 * different concrete type, so an instance only works for the role matching its target, and any
 * other call fails with ClassCastException. The fragment-result path reads one of three bundle
 * keys and either opens a check screen in a child container, dismisses the sheet, or shows an
 * error alert. The insets path calls the target's refresh only when its tracked top-inset flag
 * changes.
 */
package app.ui.clicks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentResultListener
import com.vk.auth.oauth.ui.e_2
import com.vk.auth.ui.checkaccess.CheckAccessBottomSheetFragment
import com.vk.auth.ui.password.askpassword.VkAskPasswordPresenter
import com.vk.auth.verification.base.BaseCheckFragment
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import games.my.cloud.feature_player.PlayKeyCloudActivity
import games.my.cloud.feature_player.R
import net.dranevik.android.OverlayMenu

class CallbackAdapter2(@JvmField val target: Any) :
    OnApplyWindowInsetsListener,
    com.vk.auth.commonerror.delegate.d_2.a_2,
    OverlayMenu.ToggleCallback,
    FragmentResultListener {

    /**
     * Forwards the result's a value to R on the presenter's b member.
     */
    override fun e(result: O7.a_2.c_2) {
        (target as VkAskPasswordPresenter)
            .b
            .R(result.a)
    }

    override fun onFragmentResult(key: String, bundle: Bundle) {
        with(target as CheckAccessBottomSheetFragment) {
            when {
                // Results under any other key are ignored.
                key != "key_check_access_result" -> return
                // The keys are tested in this order, so a bundle holding several of them runs only
                // the first matching branch.
                bundle.containsKey("open_sms") -> {
                    (if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("open_sms", com.vk.auth.verification.checkaccess.f_2::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("open_sms") as? com.vk.auth.verification.checkaccess.f_2
                    })!!.let { args ->
                        com.vk.auth.verification.checkaccess.b_2().also { fragment ->
                            fragment.arguments = BaseCheckFragment.a_2.a(
                                args.c.orEmpty(),
                                "",
                                com.vk.auth.verification.base.l_2.e_2("", args.a, false),
                                m8.b_2.f_2(System.currentTimeMillis(), m8.b_2.c),
                                currentSatToken = args.a,
                                isRequestAccessFactor = args.d,
                            )
                            // Put the check screen into the container and commit the transaction right away
                            val transaction = BackStackRecord(childFragmentManager)
                            transaction.r = true
                            // Only results with args.d set get these four fixed values; otherwise
                            // the record keeps its defaults.
                            if (args.d) {
                                transaction.d = 2130772043
                                transaction.e = 2130772044
                                transaction.f = 0
                                transaction.g = 0
                            }
                            transaction.e(2131429081, fragment, null)
                            // A record already flagged in i is rejected before it is handed to
                            // t.A.
                            if (transaction.i) {
                                throw IllegalStateException("This transaction is already being added to the back stack")
                            }
                            transaction.j = false
                            transaction.t.A(transaction, false)
                        }
                    }
                }
                bundle.containsKey("dismiss") -> {
                    // The flag is stored before dismiss() so it is already in place when the
                    // dismissal runs.
                    e = bundle.getBoolean("dismiss")
                    dialog?.dismiss()
                }
                bundle.containsKey("close_with_error") -> {
                    (if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("close_with_error", CheckAccessBottomSheetFragment.a_2::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("close_with_error") as? CheckAccessBottomSheetFragment.a_2
                    })!!.let { args ->
                        b_5?.let { context ->
                            if (args.b) {
                                // hide() rather than dismiss(), so the sheet still exists while
                                // the alert is on screen.
                                dialog?.hide()
                            }
                            // The alert's dismiss listener is built around this fragment, so
                            // closing the alert reaches back to the sheet.
                            val dismissListener = e_2(1, this)
                            VkBaseAlertDialog.Builder(context)
                                .setTitle(2132083876)
                                .setMessage(args.a)
                                .setPositiveButton(2132084335, com.vk.auth.commonerror.delegate.c_2())
                                .setOnDismissListener(dismissListener)
                                .show()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        with(target as com.vk.superapp.browser.ui.slide.a_2) {
            // The inset value is read from the incoming insets before the view handles them, so it
            // can be compared with the view's result.
            val topInset = windowInsets.d()
            val insets = view.onApplyWindowInsets(windowInsets.f())
            // Example: incoming value 24 and the view's top system window inset 24 give true; a
            // returned top of 0 gives false.
            val insetsAtTop = insets.systemWindowInsetTop == topInset
            // The stored flag and b() are touched only when the result differs, so repeated passes
            // with the same insets do not call b() again.
            if (b != insetsAtTop) {
                b = insetsAtTop
                b()
            }
            // The platform insets returned by the view are wrapped back into the compat type with
            // no view attached.
            return WindowInsetsCompat.g(null, insets)
        }
    }

    override fun onToggle(isVisible: Boolean) {
        with(target as PlayKeyCloudActivity) {
            // The state flag is set even when binding is null, and updateMenuVisibility runs in
            // either case.
            isKeyboardVisible = isVisible
            binding?.run {
                if (isVisible) {
                    menuKeyboard.setImageResource(R.drawable.ic_menu_keyboard_off)
                } else {
                    menuKeyboard.setImageResource(R.drawable.ic_menu_keyboard_on)
                }
            }
            updateMenuVisibility()
        }
    }
}
