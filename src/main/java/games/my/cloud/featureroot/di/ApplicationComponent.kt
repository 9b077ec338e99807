/*
 * Root Dagger component built from seven modules that injects PlaykeyMainActivity. The Builder
 * must be given the Context through applicationContext before build, and provideResources depends
 * on that Context.
 */
package games.my.cloud.featureroot.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import games.my.cloud.base.ActivityInjector
import net.dranevik.android.PlaykeyMainActivity

@Component(modules = [AppModule::class, ApiComponentModule::class, AuthFlowModule::class, LoginModule::class, RootRepositoryModule::class, RootWorkflowModule::class, PendingIntentModule::class])
public interface ApplicationComponent: ActivityInjector<PlaykeyMainActivity> {

    @Component.Builder()
    public interface Builder {
        @BindsInstance()
        abstract fun applicationContext(context: Context): ApplicationComponent.Builder

        abstract fun build(): ApplicationComponent;
    }
}
