/*
 * Adapts a Kotlin mapper to an Rx Function by passing each item to ItemMapper.mapItem.
 */
package com.vk.core.extensions;

import kotlin.jvm.functions.Function1;

public final class RxMapItemFunction implements io.reactivex.rxjava3.functions.Function {
   public final Function1 mapper;

   public RxMapItemFunction(Function1 mapper) {
      this.mapper = mapper;
   }

   @Override
   public final Object apply(Object item) {
      // The mapper and the item are passed on unchanged.
      return RxMainSchedulerExtKt.ItemMapper.mapItem(this.mapper, item);
   }
}
