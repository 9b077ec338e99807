/*
 * Lifecycle observer that hands every state change, together with its stored back-stack entry,
 * route and callback, to RootNavigation.resultFromDialogOnResume, so that static method decides
 * how each event is handled.
 */
package games.my.cloud.featureroot;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;

public final class CallbackLifecycleObserver implements LifecycleEventObserver {
    public final NavBackStackEntry backStackEntry;
    /**
     * An untyped Kotlin one-argument function; its argument is chosen by
     * RootNavigation.resultFromDialogOnResume.
     */
    public final Function1 callback;
    public final String route;

    public CallbackLifecycleObserver(NavBackStackEntry navBackStackEntry, String str, Function1 function1) {
        this.backStackEntry = navBackStackEntry;
        this.route = str;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        RootNavigation.resultFromDialogOnResume(this.backStackEntry, this.route, this.callback, owner, event);
    }
}
