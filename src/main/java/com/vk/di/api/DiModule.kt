package com.vk.di.api

/**
 * A feature's DI module: a class that marks the components a feature (auto-login, the browser)
 * brings to the graph.
 */
interface DiModule
