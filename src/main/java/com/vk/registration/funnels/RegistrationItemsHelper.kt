package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem

object RegistrationItemsHelper {

    /** One field a pair, its fact value read from the pair's function now. */
    fun toItems(elements: List<Pair<TrackingElement.Registration, () -> String>>): ArrayList<RegistrationFieldItem> =
        elements.mapTo(ArrayList()) { (element, value) ->
            RegistrationFunnel.createField(name = element.fieldName, value = value())
        }
}
