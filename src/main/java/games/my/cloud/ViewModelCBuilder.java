/*
 * Builds a view-model-level component from a SavedStateHandle and a ViewModelLifecycle, nested
 * under the singleton and activity-retained components only, so this builder never hands an
 * activity component to a view model component. Both setters must be called, in either order,
 * before build().
 */
package games.my.cloud;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelCBuilder implements ThisApp_HiltComponents.ViewModelC.Builder {
    public final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent;
    public final DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl retainedComponent;

    /**
     * Set by savedStateHandle(...); null until then, which build() treats as missing.
     */
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent,
                             DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Null is rejected at once, so a null field at build() time always means the setter was
        // never called.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        // Checked after the handle, so when both are missing the error names SavedStateHandle
        // first.
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new DaggerThisApp_HiltComponents_SingletonC$ViewModelCImpl(singletonComponent, retainedComponent,
                savedStateHandle, viewModelLifecycle, 0);
    }
}
