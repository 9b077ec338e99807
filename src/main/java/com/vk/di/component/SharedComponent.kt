package com.vk.di.component

/** Components shared by an activity and the fragments in it. */
interface SharedComponent : DiComponent
