/*
 * Builds a fragment-level component for one Fragment, nested under the singleton,
 * activity-retained and activity components handed to the constructor. All three parents are
 * stored and passed unchanged into the new component, so the fragment component can reach bindings
 * from every enclosing level. fragment(...) must come before build().
 */
package games.my.cloud;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class FragmentCBuilder implements ThisApp_HiltComponents.FragmentC.Builder {
    public final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent;
    public final DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl retainedComponent;
    public final DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl activityComponent;

    public Fragment fragment;

    public FragmentCBuilder(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent,
                            DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl retainedComponent,
                            DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        // Null is rejected immediately with NullPointerException, so a null field at build() time
        // can only mean the setter was skipped.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public final FragmentComponent build() {
        // Fails with IllegalStateException when fragment(...) was never called; otherwise each
        // call returns a fresh component.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new DaggerThisApp_HiltComponents_SingletonC$FragmentCImpl(singletonComponent, retainedComponent,
                activityComponent, fragment, 0);
    }
}
