/*
 * Collects the view for the component of a view inside a fragment, then builds that component from
 * it and the four enclosing components given at construction. Callers set view first and then call
 * build, which fails if view was never set.
 */
package games.my.cloud;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of a view inside a fragment; it carries the fragment component too.
 */
public final class ViewWithFragmentCBuilder implements ThisApp_HiltComponents.ViewWithFragmentC.Builder {
    public final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent;
    public final DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl retainedComponent;
    public final DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl activityComponent;
    public final DaggerThisApp_HiltComponents_SingletonC$FragmentCImpl fragmentComponent;

    /**
     * Stays null until view is called; build checks it.
     */
    public View view;

    public ViewWithFragmentCBuilder(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent,
                                    DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl retainedComponent,
                                    DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl activityComponent,
                                    DaggerThisApp_HiltComponents_SingletonC$FragmentCImpl fragmentComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final ViewWithFragmentComponentBuilder view(View view) {
        // checkNotNull throws on a null argument, so a null view fails here rather than later in
        // build.
        this.view = Preconditions.checkNotNull(view);
        // Returning this lets view and build be chained.
        return this;
    }

    @Override
    public final ViewWithFragmentComponent build() {
        // Throws when view was never set, so no component is made without one.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new DaggerThisApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(singletonComponent, retainedComponent,
                activityComponent, fragmentComponent, view, 0);
    }
}
