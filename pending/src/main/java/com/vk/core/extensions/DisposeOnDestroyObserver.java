package com.vk.core.extensions;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties the lifetime of the disposable to the observed lifecycle owner.
 */
public final class DisposeOnDestroyObserver implements LifecycleEventObserver {
   public final fd.c_2 disposable;

   public DisposeOnDestroyObserver(fd.c_2 disposable) {
      this.disposable = disposable;
   }

   @Override
   public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      // Every other lifecycle event is ignored. Disposal happens only on destroy.
      if (event == Lifecycle.Event.ON_DESTROY) {
         this.disposable.dispose();
      }

   }
}
