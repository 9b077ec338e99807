/*
 * A Callable whose id picks what it returns: id 0 gives the repository's cached methods, and any
 * other id gives a new empty list.
 */
package com.vk.auth.verification.otp.method_selector.data;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MethodsCallable implements Callable {
   public final int $id;

   public MethodsCallable(int id) {
      this.$id = id;
   }

   @Override
   public final Object call() {
      Object result;
      switch (this.$id) {
         case 0:
            // Reads the static field when call runs, not when the callable was created.
            result = MethodSelectorRepositoryImpl.cachedMethods;
            break;
         default:
            result = new ArrayList<>();
      }

      return result;
   }
}
