package com.vk.auth.ui.fastlogin

import com.vk.auth.main.w_2
import com.vk.jalsavel.c_2
import fd.b_2
import io.reactivex.rxjava3.core.Observable

/**
 * Captures these arguments up front so the Observable alone can be passed in later.
 */
class BindObservableAction(
    private val handler: VkJalsaVelHandler,
    private val jalsaVelInfo: c_2,
    private val authCallbacks: w_2,
    private val tracker: b_2,
) : (Observable<*>) -> Unit {

    override fun invoke(source: Observable<*>) {
        handler.b(jalsaVelInfo, source, authCallbacks, tracker)
    }
}
