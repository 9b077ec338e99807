package com.vk.core.extensions;

public final class LogThrowableConsumer implements hd.e_2 {
   @Override
   public void accept(Object value) {
      // Forwards every accepted value to the shared LogThrowableFunction instance.
      LogThrowableFunction.INSTANCE.invoke(value);
   }
}
