/*
 * Turns foreground, background and destroy callbacks into paired start and stop actions. The
 * started flag makes start run once until a stop, and stop run only after a start.
 */
package com.vk.superapp.stats

import android.app.Activity
import com.vk.lifecycle.AppLifecycleDispatcher

class ActivityLifecycleGate(
  val startAction: () -> Unit,
  val stopAction: () -> Unit
) : AppLifecycleDispatcher.Listener() {

  var started: Boolean = false

  override fun onAppForeground(activity: Activity) {
    if (started) return
    startAction()
    started = true
  }

  override fun onAppBackground() {
    if (!started) return
    stopAction()
    started = false
  }

  override fun onAppDestroyed() {
    if (!started) return
    stopAction()
    started = false
  }
}
