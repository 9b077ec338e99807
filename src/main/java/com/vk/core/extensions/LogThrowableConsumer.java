/*
 * Rx consumer that passes each value, as a Throwable, to LogThrowableFunction.
 */
package com.vk.core.extensions;

public final class LogThrowableConsumer implements io.reactivex.rxjava3.functions.Consumer {
   @Override
   public void accept(Object value) {
      // Throws ClassCastException for any value that is not a Throwable.
      LogThrowableFunction.INSTANCE.invoke((Throwable) value);
   }
}
