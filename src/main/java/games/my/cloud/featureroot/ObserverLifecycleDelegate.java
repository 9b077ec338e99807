/*
 * Lifecycle observer that passes each state change, with its back-stack entry and the wrapped
 * CallbackLifecycleObserver, to RootNavigation.resultFromDialogOnDestroy.
 */
package games.my.cloud.featureroot;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

public final class ObserverLifecycleDelegate implements LifecycleEventObserver {
    public final NavBackStackEntry backStackEntry;
    /**
     * Typed as the interface, but the constructor admits only a CallbackLifecycleObserver and the
     * field is final, so it always holds one.
     */
    public final LifecycleEventObserver observer;

    public ObserverLifecycleDelegate(NavBackStackEntry navBackStackEntry, CallbackLifecycleObserver callbackObserver) {
        this.backStackEntry = navBackStackEntry;
        this.observer = callbackObserver;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        RootNavigation.resultFromDialogOnDestroy(this.backStackEntry, this.observer, owner, event);
    }
}
