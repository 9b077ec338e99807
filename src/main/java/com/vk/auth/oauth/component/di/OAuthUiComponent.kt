/*
 * Declares the dependencies of the OAuth UI and provides a ready-made stub.
 */
package com.vk.auth.oauth.component.di

import com.vk.auth.oauth.component.matching.EmailMatching
import dataprovider.DataProvider
import dataprovider.HourTariff
import com.vk.di.component.DiComponent

interface OAuthUiComponent : DiComponent {

    val emailMatching: EmailMatching
    val dataProvider: DataProvider

    companion object {

        /**
         * Each call returns a new factory.
         */
        fun create(): OAuthUiComponentFactory = OAuthUiComponentFactory()

        val STUB: OAuthUiComponent = object : OAuthUiComponent {
            // The stub reads EmailMatching.factory.value as soon as STUB is created, but creates
            // its HourTariff data provider only on first access.
            override val emailMatching: EmailMatching = EmailMatching.factory.value
            override val dataProvider: DataProvider by lazy { HourTariff() }
        }
    }

}
