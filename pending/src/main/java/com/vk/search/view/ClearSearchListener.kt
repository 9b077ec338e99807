/*
 * On click, posts the params view's update event on the RxBus and then an event that closes the
 * search params.
 */
package com.vk.search.view

import android.view.View
import bus.RxBus
import com.vk.search.CloseSearchParamsEvent
import kotlin.jvm.internal.Lambda

class ClearSearchListener(private val searchParamsView: VkBaseSearchParamsView<*>) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(v: View) {
        RxBus.instance.post(searchParamsView.createUpdateEvent())
        RxBus.instance.post(CloseSearchParamsEvent())
    }
}
