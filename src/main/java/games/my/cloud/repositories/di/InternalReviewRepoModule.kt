/*
 * Dagger binding that supplies ReviewStore wherever ReviewController is injected.
 */
package games.my.cloud.repositories.di

import dagger.Binds
import dagger.Module
import app.feedback.ReviewController
import app.feedback.ReviewStore

@Module
internal interface InternalReviewRepoModule {

  @Binds
  fun bindReviewRepo(impl: ReviewStore): ReviewController
}
