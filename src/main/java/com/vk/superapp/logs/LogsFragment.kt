/*
 * Shows the log file named by L's output settings as plain text: the layout is inflated, then the
 * whole file is read into one TextView.
 */
package com.vk.superapp.logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.vk.log.L
import java.io.File

/**
 * Shows the SDK's log file, the one L's file target writes.
 */
internal class LogsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_trundle_log, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val output = L.settings.outputSettings
        // No output settings and a file not yet written both fall back to the empty-log string.
        val file = output?.let { File(it.dirPath, it.fileName) }
        ViewCompat.requireViewById<TextView>(view, R.id.trundle_log_text).text =
            if (file != null && file.exists()) file.readText() else getString(R.string.trundle_log_empty)
    }
}
