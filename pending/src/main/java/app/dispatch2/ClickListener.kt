/*
 * Routes one View.OnClickListener to one of seven click actions picked by type, and target must be
 * of the class that branch casts to or a ClassCastException is thrown. Any type outside 0 to 5,
 * negatives included, reaches the PromocodeTVFragment login handler.
 */
package app.dispatch2

import android.view.View
import app.event.ConfirmEvent
import com.vk.auth.ui.checkaccess.BasePasswordCheckFragment
import com.vk.superapp.browser.internal.ui.sheet.ConfirmSubscriptionCancelBottomSheet
import com.vk.superapp.browser.ui.N_2
import games.my.cloud.feature_library.update.LibraryUpdateFragment
import games.my.cloud.feature_settings.promocode.tv.PromocodeTVFragment

class ClickListener(
    val type: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as AppRight).run {
                val editText = editText
                // With no field to clear, the click does nothing and onTextCleared is not called.
                if (editText != null) {
                    editText.text?.clear()
                    onTextCleared()
                } else {
                    return
                }
            }
            1 -> (target as BasePasswordCheckFragment).K2()
            2 -> (target as com.vk.core.ui.bottomsheet.k_2).run {
                if (E && isShowing) {
                    // The style attribute is read from the theme only on the first such click, and
                    // later clicks reuse the stored result.
                    if (!H) {
                        val typedArray = context.obtainStyledAttributes(intArrayOf(16843611))
                        G = typedArray.getBoolean(0, true)
                        typedArray.recycle()
                        H = true
                    }
                    if (G) {
                        cancel()
                        return
                    }
                }
                // This is reached when the sheet did not cancel, and it throws if the clicked view
                // is null.
                Y?.invoke(v!!)
            }
            3 -> (target as com.vk.superapp.browser.internal.ui.friends.f_2.a_2).run {
                val user = this.R
                if (user != null) {
                    M.invoke(user)
                }
                val button = O
                // The button's checked state flips on every click, whether or not R was set.
                button.isChecked = !button.isChecked
            }
            4 -> (target as ConfirmSubscriptionCancelBottomSheet).run {
                val modal = c
                modal?.dismiss()
                (b as N_2).b.onNext(ConfirmEvent)
            }
            // Both remaining branches hand the fragment and the clicked view to a static helper.
            5 -> LibraryUpdateFragment.openStore(target as LibraryUpdateFragment, v)
            else -> PromocodeTVFragment.onLoginClick(target as PromocodeTVFragment, v)
        }
    }
}
