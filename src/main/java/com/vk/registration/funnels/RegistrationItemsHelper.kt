package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem
import android.widget.TextView
import io.reactivex.rxjava3.core.Observable

object RegistrationItemsHelper {

    /** A secret field's fact value: one '*' a character, so the funnel tells typed from empty. */
    fun textOf(view: TextView): String = "*".repeat(view.length())

    /** A flag's fact value. */
    fun formatBoolean(value: Boolean): String = value.toString()

    /** The API error code a failed call ends with is kept for the next funnel event. */
    fun <T : Any> track(observable: Observable<T>): Observable<T> = observable.doOnError(FunnelsErrorCodeHandler)

    /** One field a pair, its fact value read from the pair's function now. */
    fun toItems(elements: List<Pair<TrackingElement.Registration, () -> String>>): ArrayList<RegistrationFieldItem> =
        elements.mapTo(ArrayList()) { (element, value) ->
            RegistrationFunnel.createField(name = element.fieldName, value = value())
        }
}
