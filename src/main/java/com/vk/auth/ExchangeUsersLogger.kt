package com.vk.auth

import com.vk.registration.funnels.RegistrationFunnel

/**
 * Компонент, который отправляет статистику на открытие списка с сохраненными аккаунтами
 */
object ExchangeUsersLogger : (List<*>) -> Unit {
    /**
     * Only the list size is reported; an empty list reports zero.
     */
    override fun invoke(users: List<*>) = RegistrationFunnel.trackProceedAs(users.size)
}
