/*
 * Calls tickCountDown every second, first after one second, until cancelled.
 */
package games.my.cloud.authflow

import kotlinx.coroutines.delay

suspend fun AuthWorkflowImpl.lockCountDown() {
  delay(1000)
  while (true) {
    tickCountDown()
    delay(1000)
  }
}
