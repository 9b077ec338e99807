/*
 * Runs an action a fixed delay after each layout change, posting it to the message queue of the
 * view the listener was built with.
 */
package com.vk.core.extensions;

import android.view.View;

import com.vk.core.snackbar.InvokeRunnable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DelayedLayoutChangeListener implements View.OnLayoutChangeListener {
   public final Function0<Unit> action;
   public final long delay;
   public final View view;

   public DelayedLayoutChangeListener(View view, Function0<Unit> action, long delay) {
      this.view = view;
      this.action = action;
      this.delay = delay;
   }

   @Override
   public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Each layout change posts another run and none are cancelled, so several quick changes run
      // the action several times.
      this.view.postDelayed(new InvokeRunnable(this.action), this.delay);
   }
}
