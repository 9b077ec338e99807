package ui.error

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.ui.resolveActivity

/**
 * Error view implementation.
 *
 * @param[dismissCallback] Called when the close button is clicked.
 */
@SuppressLint("ViewConstructor")
class ErrorViewImpl(
    original: Context,
    content: ErrorContent,
    val dismissCallback: () -> Unit
) : ConstraintLayout(original.resolveActivity()), ErrorView {
    /**
     * ErrorCloseClickListener reaches dismissCallback through this state's view, so it must stay
     * this instance.
     */
    override val state = ErrorViewState(this, content)

    private val titleView: TextView
    private val messageView: TextView

    init {
        LayoutInflater.from(original).inflate(R.layout.vk_account_error_layout, this)

        titleView = ViewCompat.requireViewById(this, R.id.vk_account_error_title)
        messageView = ViewCompat.requireViewById(this, R.id.vk_account_error_message)
        val closeView = ViewCompat.requireViewById<Button>(this, R.id.vk_account_error_close)

        // Close clicks go to dismissCallback.
        closeView.setOnClickListener(ErrorCloseClickListener(this))
    }

    /**
     * Title and message are set here, not in init, so they stay empty until the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Recover state on attachment
        state.state.apply {
            titleView.text = title
            messageView.text = message
        }
    }
}
