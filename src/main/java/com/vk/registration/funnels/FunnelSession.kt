package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

/** Screens opened in the current sign-in funnel, in order. */
object FunnelSession {
    val screens = ArrayList<EventScreen>()
}
