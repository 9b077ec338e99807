package app.auth.modal

import android.view.View
import com.vk.auth.modal.base.InfoCell

// kind selects which click handler runs for target
class ModalActionClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * Kind 0 needs a (View) -> Unit, kind 2 a cell of the modal sign-in sheet's list. Any kind
     * above 2 or below 0 needs a () -> Unit, and so does kind 1, which takes the last branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Generic types are erased, so only the arity of the function is checked.
            0 -> (target as (View) -> Unit).invoke(view)
            2 -> (target as InfoCell).action?.invoke()
            else -> (target as (() -> Unit)).invoke()
        }
    }
}
