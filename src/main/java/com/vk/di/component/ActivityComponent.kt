package com.vk.di.component

/** An activity's own components. */
interface ActivityComponent : DiComponent
