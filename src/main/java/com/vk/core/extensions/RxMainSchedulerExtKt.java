package com.vk.core.extensions;

import kotlin.jvm.functions.Function1;

/**
 * The item mappers the stream map functions (RxMapItemFunction, RxMapItemAltFunction) run.
 */
final class RxMainSchedulerExtKt {
   private RxMainSchedulerExtKt() {
   }

   static final class ItemMapper {
      private ItemMapper() {
      }

      /**
       * The item as the mapper makes it.
       */
      static Object mapItem(Function1 mapper, Object item) {
         return mapper.invoke(item);
      }
   }

   static final class ItemMapperAlt {
      private ItemMapperAlt() {
      }

      /**
       * The item as the mapper makes it.
       */
      static Object mapItem(Function1 mapper, Object item) {
         return mapper.invoke(item);
      }
   }
}
