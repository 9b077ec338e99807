package com.vk.common.api.generated;

import kotlin.jvm.functions.Function1;

/**
 * The generated methods' helpers for list parameters.
 */
final class InternalApiMethodCall {
   private InternalApiMethodCall() {
   }

   /**
    * One list item as text, after checking that it lies in min..max; the key names the parameter
    * in the error.
    */
   static final class ListItemTransform implements Function1<Object, CharSequence> {
      private final long min;
      private final long max;
      private final String key;

      ListItemTransform(long min, long max, String key) {
         this.min = min;
         this.max = max;
         this.key = key;
      }

      @Override
      public CharSequence invoke(Object item) {
         long value = ((Number) item).longValue();
         if (value < min || value > max) {
            throw new IllegalArgumentException("Param " + key + " not in " + min + ".." + max);
         }
         return String.valueOf(value);
      }
   }
}
