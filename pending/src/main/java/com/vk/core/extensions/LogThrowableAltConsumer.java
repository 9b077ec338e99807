package com.vk.core.extensions;

public final class LogThrowableAltConsumer implements hd.e_2 {
   @Override
   public void accept(Object value) {
      // Forwards every accepted value to the shared LogThrowableFunctionAlt instance.
      LogThrowableFunctionAlt.INSTANCE.invoke(value);
   }
}
