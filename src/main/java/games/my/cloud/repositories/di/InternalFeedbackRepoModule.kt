/*
 * Dagger binding that supplies FeedbackRepositoryImpl wherever FeedbackRepository is injected,
 * with no factory body.
 */
package games.my.cloud.repositories.di

import dagger.Binds
import dagger.Module
import app.feedback.FeedbackRepository
import app.feedback.FeedbackRepositoryImpl

@Module
internal interface InternalFeedbackRepoModule {

  @Binds
  fun bindFeedbackRepo(impl: FeedbackRepositoryImpl): FeedbackRepository
}
