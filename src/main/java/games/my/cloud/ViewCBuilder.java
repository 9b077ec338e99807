/*
 * Builds a view-level component for one View attached to an activity, under the singleton,
 * activity-retained and activity components passed to the constructor. view(...) takes a non-null
 * View and must come before build(). build() then creates a new component holding all three
 * parents and the view.
 */
package games.my.cloud;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewCBuilder implements ThisApp_HiltComponents.ViewC.Builder {
    public final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent;
    public final DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl retainedComponent;
    public final DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl activityComponent;

    public View view;

    public ViewCBuilder(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent,
                        DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl retainedComponent,
                        DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final ViewComponentBuilder view(View view) {
        // Null views are rejected here with NullPointerException; a second call replaces the first
        // View.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public final ViewComponent build() {
        // Throws IllegalStateException if view(...) was skipped.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new DaggerThisApp_HiltComponents_SingletonC$ViewCImpl(singletonComponent, retainedComponent,
                activityComponent, view, 0);
    }
}
