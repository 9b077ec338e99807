/*
 * Dagger qualifier that selects the OnboardingRepository binding backed by
 * OnboardingRepositoryImpl.
 */
package games.my.cloud.repositories.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class FirstOpenOnboardingRepo
