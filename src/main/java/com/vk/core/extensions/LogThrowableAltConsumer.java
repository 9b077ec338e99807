/*
 * Rx consumer that passes each value, as a Throwable, to LogThrowableFunctionAlt.
 */
package com.vk.core.extensions;

public final class LogThrowableAltConsumer implements io.reactivex.rxjava3.functions.Consumer {
   @Override
   public void accept(Object value) {
      // Throws ClassCastException for any value that is not a Throwable.
      LogThrowableFunctionAlt.INSTANCE.invoke((Throwable) value);
   }
}
