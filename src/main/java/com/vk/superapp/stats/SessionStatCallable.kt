/*
 * Builds one session statistics event for the given step and returns the built event. The event
 * records whether this is the first session, which is tracked in the app's private preferences.
 */
package com.vk.superapp.stats

import android.app.Application
import android.content.Context
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction
import com.vk.stat.sak.scheme.SchemeStatSak.TypeSakSessionsEventItem
import java.util.concurrent.Callable
import sakstat.SakEventBuilder
import app.stat.SuperappStatConfig

class SessionStatCallable(
  val appContext: Application,
  val step: TypeSakSessionsEventItem.Step,
  val sakStatConfig: SuperappStatConfig
) : Callable<Any> {

  override fun call(): Any {
      val eventBuilder = SakEventBuilder(false)
      val isFirstSession = appContext
        .getSharedPreferences("sak_stat", Context.MODE_PRIVATE)
        .run {
          // The flag defaults to true when the key is absent, so only the first call after install
          // sees true. It is then stored as false, and later calls see false.
          val firstSession = getBoolean("sak_first_session", true)
          if (firstSession) edit().putBoolean("sak_first_session", false).apply()
          firstSession
        }
      eventBuilder.addEvent(
        EventScreen.NOWHERE,
        TypeAction.create(
          TypeSakSessionsEventItem(
            step,
            sakStatConfig.appId,
            sakStatConfig.packageName,
            sakStatConfig.sakVersion,
            isFirstSession,
            sakStatConfig.userIdProvider(),
            sakStatConfig.deviceId
          )
        )
      )
      // Only the complete-session step marks the builder as completed; start steps leave it false.
      eventBuilder.sessionCompleted = step == TypeSakSessionsEventItem.Step.COMPLETE_SESSION
      return eventBuilder.build()
  }
}
