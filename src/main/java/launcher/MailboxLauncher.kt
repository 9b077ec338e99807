package launcher

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.vk.auth.oauth.component.impl.matching.MailChoiceListener
import models.EmailMatchingData

/** Opens the mailbox of [data] when run, telling [listener] which way it went. */
fun isAvailableInternal(data: EmailMatchingData?, listener: MailChoiceListener) = MailboxLauncher(data, listener)

class MailboxLauncher(private val data: EmailMatchingData?, private val listener: MailChoiceListener) {

    /**
     * The mail app through the mobile link where an installed app takes it, else the web link in a
     * browser; false when neither opens.
     */
    fun run(context: Context): Boolean {
        if (open(context, data?.mobileLink)) {
            listener.onMailChosen(false)
            return true
        }
        if (open(context, data?.webLink)) {
            listener.onMailChosen(true)
            return true
        }
        return false
    }

    private fun open(context: Context, link: String?): Boolean {
        if (link.isNullOrEmpty()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
