/*
 * Ties an Rx disposable to a lifecycle: when the observed owner reaches ON_DESTROY, the disposable
 * is disposed, ending its work.
 */
package com.vk.core.extensions;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DisposeOnDestroyObserver implements LifecycleEventObserver {
   public final io.reactivex.rxjava3.disposables.Disposable disposable;

   public DisposeOnDestroyObserver(io.reactivex.rxjava3.disposables.Disposable disposable) {
      this.disposable = disposable;
   }

   @Override
   public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      // All other events are ignored, and the observer does not unregister itself.
      if (event == Lifecycle.Event.ON_DESTROY) {
         this.disposable.dispose();
      }

   }
}
