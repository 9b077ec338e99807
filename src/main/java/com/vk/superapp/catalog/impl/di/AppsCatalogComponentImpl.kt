package com.vk.superapp.catalog.impl.di

import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import graph.UiComponentContext
import appscatalog.AppsCatalogComponent

/**
 * The apps catalogue component the graph configurer binds.
 */
class AppsCatalogComponentImpl : AppsCatalogComponent {
    class Factory : UiComponentFactory<AppsCatalogComponent> {
        // The context is not read; each call builds a new component.
        override fun create(c: UiComponentContext): DiComponent = AppsCatalogComponentImpl()
    }
}
