/*
 * Shared Handler bound to the main looper, for posting work to the UI thread.
 */
package com.vk.core.extensions;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerKt {
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
