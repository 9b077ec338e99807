/*
 * Builds one activity-level component from an Activity plus the singleton and activity-retained
 * components it is nested under. Callers pass the Activity through activity(...) and then call
 * build(). Skipping the setter makes build() fail, and each build() call creates a new component
 * instance sharing the same two parents.
 */
package games.my.cloud;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityCBuilder implements ThisApp_HiltComponents.ActivityC.Builder {
    public final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent;
    public final DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl retainedComponent;

    public Activity activity;

    public ActivityCBuilder(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent,
                            DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        // A null activity fails here with NullPointerException; calling again replaces the earlier
        // value.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ActivityComponent build() {
        // Throws IllegalStateException if activity(...) was never called.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl(singletonComponent, retainedComponent,
                activity, 0);
    }
}
