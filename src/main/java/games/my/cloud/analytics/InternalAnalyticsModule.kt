/*
 * Creates an AnalyticsLogger backed by Firebase Analytics; each call builds a new
 * FirebaseAnalyticsLogger wrapper.
 */
package games.my.cloud.analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import analytics.AnalyticsLogger
import analytics.FirebaseAnalyticsLogger

class InternalAnalyticsModule(){

  fun provideAnalytics(): AnalyticsLogger {
    return FirebaseAnalyticsLogger(Firebase.analytics)
  }
}
