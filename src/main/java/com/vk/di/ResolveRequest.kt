package com.vk.di

/**
 * The arguments a component of type [T] is resolved with, next to its class.
 */
interface ResolveRequest<T>
