/*
 * Runs an action just before the view's next draw, then stops listening, so the action fires once.
 */
package com.vk.core.extensions;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RunOnceOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
   public final Function0<Unit> action;
   public final View view;

   public RunOnceOnPreDraw(Function0 action, View view) {
      this.view = view;
      this.action = action;
   }

   @Override
   public boolean onPreDraw() {
      this.view.getViewTreeObserver().removeOnPreDrawListener(this);
      this.action.invoke();
      // Returning true lets the current draw go ahead.
      return true;
   }
}
