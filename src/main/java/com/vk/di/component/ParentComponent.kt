package com.vk.di.component

/** Components of a fragment's scope, seen by the fragments inside it. */
interface ParentComponent : DiComponent
