/*
 * Builds the activity-retained component, which sits directly below the singleton component and
 * needs a SavedStateHandleHolder. savedStateHandleHolder(...) must be called before build(). The
 * parent singleton component is fixed at construction, so every component this builder makes
 * shares it.
 */
package games.my.cloud;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

public final class ActivityRetainedCBuilder implements ThisApp_HiltComponents.ActivityRetainedC.Builder {
    public final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(
            SavedStateHandleHolder savedStateHandleHolder) {
        // Null is rejected here rather than at build(); a later call overwrites the stored holder.
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonComponent,
                savedStateHandleHolder, 0);
    }
}
