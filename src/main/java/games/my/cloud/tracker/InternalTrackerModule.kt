/*
 * Supplies a newly created QueuedTracker as the Tracker each time the provider is called.
 */
package games.my.cloud.tracker

class InternalTrackerModule {

    fun provideTrackerMyTracker(): Tracker = QueuedTracker()
}
