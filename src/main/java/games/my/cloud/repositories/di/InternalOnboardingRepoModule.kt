/*
 * Binds two implementations to the same OnboardingRepository type, and the two qualifiers keep
 * them apart. Any injection point must name one of these qualifiers, because no unqualified
 * binding exists here.
 */
package games.my.cloud.repositories.di

import dagger.Binds
import dagger.Module
import onboarding.DeviceOnboardingRepositoryImpl
import onboarding.OnboardingRepository
import onboarding.OnboardingRepositoryImpl

@Module
internal interface InternalOnboardingRepoModule {

    @FirstOpenOnboardingRepo
    @Binds
    fun bindOnboardingRepo(impl: OnboardingRepositoryImpl): OnboardingRepository

    @DeviceWarningOnboardingRepo
    @Binds
    fun bindDeviceOnboardingRepo(impl: DeviceOnboardingRepositoryImpl): OnboardingRepository
}
