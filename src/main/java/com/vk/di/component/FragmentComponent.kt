package com.vk.di.component

/** Components that live with a fragment's view. */
interface FragmentComponent : DiComponent
