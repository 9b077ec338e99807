/*
 * Opens a screen that applies the theme from the UI bridges and hosts a single LogsFragment in its
 * container.
 */
package com.vk.superapp.logs

import android.os.Bundle
import bridges.SuperappBridges
import androidx.appcompat.app.AppCompatActivity

internal class SuperappLogsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(SuperappBridges.getInternalUiBridge().getThemeRes(SuperappBridges.getUiDesignBridge()))
        setContentView(R.layout.activity_trundle_log)

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (supportFragmentManager.findFragmentById(R.id.fragmentTrundle) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragmentTrundle, LogsFragment(), null)
            transaction.commit()
        }
    }
}
