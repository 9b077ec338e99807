/*
 * Binds PendingIntentFactory as the QueueIntentProvider, so anything asking for the interface gets
 * that class.
 */
package games.my.cloud.featureroot.di

import dagger.Binds
import dagger.Module
import games.my.cloud.feature_game_open.queue.QueueIntentProvider
import games.my.cloud.featureroot.PendingIntentFactory

@Module()
public abstract class PendingIntentModule {

    @Binds
    abstract fun bindQueuePendingIntent(impl: PendingIntentFactory): QueueIntentProvider;

}
