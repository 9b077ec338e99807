/*
 * Item that can be polled: an id plus whether it is available yet.
 */
package com.vk.superapp.browser.ui

interface Pingable {

    val id: Int
    val isAvailable: Boolean
}
