package app.auth.modal

import android.view.View
import com.vk.auth.captcha.impl.sound.i_2
import com.vk.auth.captcha.impl.sound.l_2
import com.vk.auth.modal.base.e_2
import com.vk.core.extensions.A_2

// kind selects which click handler runs for target
class ModalActionClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * Kind 0 needs a (View) -> Unit. Any kind above 2 or below 0 needs a () -> Unit.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Generic types are erased, so only the arity of the function is checked.
            0 -> (target as (View) -> Unit).invoke(view)
            1 -> (target as l_2).run {
                with(target.b as i_2) {
                    val uri = A_2.d(f)
                        .buildUpon()
                        .appendQueryParameter("refresh", "1")
                        .build()
                    e(uri, true)
                }
            }
            2 -> (target as e_2).c.invoke()
            else -> (target as (() -> Unit)).invoke()
        }
    }
}
