package games.my.cloud.localdata.di

import javax.inject.Qualifier

/** Marks the queue store binding. */
@Qualifier
annotation class QueuePrefs

/** Marks the intent store binding. */
@Qualifier
annotation class IntentPrefs

/** Marks the device-warning onboarding store, apart from the first-open one. */
@Qualifier
annotation class DeviceOnboardingPrefs
