package com.vk.auth.oauth.component.impl.di

import app.provider.UiComponentFactory
import com.vk.auth.oauth.component.di.OAuthUiComponent
import com.vk.auth.oauth.component.impl.matching.EmailMatchingImpl
import com.vk.auth.oauth.component.matching.EmailMatching
import com.vk.di.component.DiComponent
import dataprovider.DataProvider
import dataprovider.HourTariff
import graph.UiComponentContext

/**
 * The OAuth component: its dependencies are asked for on first use. Email matching offers the
 * mailbox of the address bound to the profile.
 */
class OAuthUiComponentImpl(dependenciesProvider: () -> Any?) : OAuthUiComponent {

    val dependencies: Any? by lazy(dependenciesProvider)

    override val emailMatching: EmailMatching by lazy { EmailMatchingImpl() }

    override val dataProvider: DataProvider by lazy { HourTariff() }

    class Factory(private val dependenciesProvider: () -> Any?) : UiComponentFactory<OAuthUiComponent> {
        override fun create(c: UiComponentContext): DiComponent = OAuthUiComponentImpl(dependenciesProvider)
    }
}
