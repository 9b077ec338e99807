package com.vk.di.api

/** Holds what an injected value is made from. */
interface InjectorHolder<T>
