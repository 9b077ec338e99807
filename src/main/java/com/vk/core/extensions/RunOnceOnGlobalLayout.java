/*
 * Runs an action on the view's next global layout, then stops listening, so the action fires once.
 */
package com.vk.core.extensions;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RunOnceOnGlobalLayout implements ViewTreeObserver.OnGlobalLayoutListener {
   public final Function0<Unit> action;
   public final View view;

   public RunOnceOnGlobalLayout(Function0 action, View view) {
      this.view = view;
      this.action = action;
   }

   @Override
   public void onGlobalLayout() {
      // The listener is removed before the action runs, so a layout started by the action does not
      // run the action again.
      this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      this.action.invoke();
   }
}
