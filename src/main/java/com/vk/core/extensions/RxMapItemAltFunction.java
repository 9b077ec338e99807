/*
 * Adapts a Kotlin mapper to an Rx Function by passing each item to ItemMapperAlt.mapItem.
 */
package com.vk.core.extensions;

import kotlin.jvm.functions.Function1;

public final class RxMapItemAltFunction implements io.reactivex.rxjava3.functions.Function {
   public final Function1 mapper;

   public RxMapItemAltFunction(Function1 mapper) {
      this.mapper = mapper;
   }

   @Override
   public final Object apply(Object item) {
      // The mapper and the item are passed on unchanged.
      return RxMainSchedulerExtKt.ItemMapperAlt.mapItem(this.mapper, item);
   }
}
