/*
 * Pairs a title with a list of WebApiApplication entries and compares them by value.
 */
package com.vk.superapp.api.dto.app

class ActionMenuApps(
    val title: String,
    val apps: List<WebApiApplication>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionMenuApps) return false
        if (title != other.title) return false
        // List equality is element by element and depends on order, so the result relies on
        // WebApiApplication's own equals.
        if (apps != other.apps) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + apps.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionMenuApps(title=$title, apps=$apps)"
    }

}
