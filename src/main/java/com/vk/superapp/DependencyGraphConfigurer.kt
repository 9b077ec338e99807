/*
 * When invoked with a DiBinder, registers the app's dependency components on it, then lets
 * JsBridgesFactories add its own registrations to the same binder. Each private property getter
 * builds a new factory or value on every read. Most getters try a concrete implementation inside
 * runCatching and fall back to a companion-created factory if construction throws. Because
 * getOrDefault takes its fallback as an ordinary argument, that fallback is built on every read,
 * even when the concrete factory succeeds. Registrations for the session, account manager and JS
 * bridge components have no such guard, so their construction failures propagate out of invoke.
 */
package com.vk.superapp

import app.accounts.sync.AccountSyncer
import accountverification.VerificationAccountComponent
import appscatalog.AppsCatalogComponent
import autologin.VkAutoLoginComponent
import app.di.binding.DiBinder
import captchacomponent.CaptchaComponent
import com.vk.accountmanager.di.AccountManagerComponent
import com.vk.accountmanager.di.AccountManagerComponentImpl
import com.vk.accountmanager.domain.interactor.UserLogoutHandler
import com.vk.auth.captcha.impl.di.CaptchaComponentImpl
import com.vk.auth.oauth.component.di.OAuthUiComponent
import com.vk.auth.oauth.component.impl.di.OAuthUiComponentImpl
import com.vk.autologin.di.VkAutoLoginComponentImpl
import com.vk.superapp.browser_events.di.BrowserEventsComponent
import com.vk.superapp.catalog.impl.di.AppsCatalogComponentImpl
import com.vk.superapp.js.bridges.di.factories.JsBridgesFactories
import com.vk.superapp.multiaccount.api.MultiAccountComponent
import com.vk.superapp.multiaccount.impl.MultiAccountComponentImpl
import com.vk.superapp.sessionmanagment.impl.di.SessionManagementComponentImpl
import com.vk.superapp.statinteractor.impl.di.StatInteractorComponentImpl
import com.vk.superapp.verification.account.di.VerificationAccountComponentImpl
import com.vk.whitelabelauth.di.WhiteLabelAuthComponent
import com.vk.whitelabelauth.di.WhiteLabelAuthComponentImpl
import dependency.DependencyFactory
import jsbridges.JsBridgesComponent
import sessions.SessionComponent
import statinteractor.StatInteractorComponent
import com.vk.superapp.core.UserSessionProvider

class DependencyGraphConfigurer(
    private val applicationHolder: ApplicationHolder,
) : Function1<DiBinder, Unit> {
    override fun invoke(diBinder: DiBinder) {
        with(diBinder) {
            factory(StatInteractorComponent::class, statInteractor)
            factory(MultiAccountComponent::class, multiAccountComponent)
            singleValue(UserSessionProvider::class, userSessionProvider)
            singleValue(VerificationAccountComponent::class, verificationAccountComponent)
            singleEvaluation(CaptchaComponent::class, captchaComponent)
            singleEvaluation(OAuthUiComponent::class, oAuthUiComponent)
            singleEvaluation(AppsCatalogComponent::class, appsCatalogComponent)
            factory(SessionComponent::class, sessionManagementComponent)
            factory(AccountManagerComponent::class, accountManagerComponent)
            singleEvaluation(BrowserEventsComponent::class, browserEventsComponent)
            // Failures while registering these components are ignored.
            runCatching {
                // The getter is read inside runCatching, so a throw from building either the
                // concrete factory or its fallback is also swallowed, and no binding is made for
                // that type.
                singleEvaluation(VkAutoLoginComponent::class, vkAutoLoginComponent)
            }
            runCatching {
                singleEvaluation(WhiteLabelAuthComponent::class, whiteLabelAuthComponent)
            }
            factory(JsBridgesComponent::class, JsBridgesComponent.Provider())
            // Runs after all of the above, so the factories it adds are registered on a binder
            // that already holds these components.
            JsBridgesFactories.register(diBinder)
        }
    }

    /**
     * No runCatching and no fallback, so a failure here propagates out of invoke.
     */
    private val statInteractor: StatInteractorComponentImpl.Factory get() = StatInteractorComponentImpl.Factory()

    /**
     * The concrete factory gets FalseProvider for isNewDomainEnabledProvider, while the session
     * management factory gets TrueProvider.
     */
    private val multiAccountComponent: DependencyFactory
        get() =
            runCatching {
                MultiAccountComponentImpl.Factory(
                    isNewDomainEnabledProvider = FalseProvider,
                    threadExecutorProvider = MultiAccThreadExecutorProvider
                )
            }
                .getOrDefault(MultiAccountComponent.Companion.createFactory())


    /**
     * Returns the same object on every read, unlike the other getters.
     */
    private val userSessionProvider: SessionValueProvider
        get() = SessionValueProvider

    /**
     * Whichever factory is chosen is wrapped in ValueProvider, because invoke registers this one
     * with singleValue rather than as a factory.
     */
    private val verificationAccountComponent: ValueProvider
        get() =
            runCatching {
                VerificationAccountComponentImpl.Factory()
            }
                .getOrDefault(VerificationAccountComponent.create())
                .let {
                    ValueProvider(it)
                }

    private val captchaComponent: DependencyFactory
        get() =
            runCatching {
                CaptchaComponentImpl.CaptchaComponentFactory()
            }
                .getOrDefault(CaptchaComponent.create())

    private val oAuthUiComponent: DependencyFactory
        get() =
            runCatching {
                OAuthUiComponentImpl.Factory(dependenciesProvider = OAuthDependencies)
            }
                .getOrDefault(OAuthUiComponent.create())

    private val appsCatalogComponent: DependencyFactory
        get() =
            runCatching {
                AppsCatalogComponentImpl.Factory()
            }
                .getOrDefault(AppsCatalogComponent.create())

    private val sessionManagementComponent: SessionManagementComponentImpl.Factory
        get() {
            // Both executor providers below share this one Lazy, so they resolve the same
            // executor, created at most once. Each read of the getter makes a new Lazy, though.
            val executorLazy = lazy(SessionRepositoryExecutorProvider)
            // The application context is read from applicationHolder when this getter runs, so the
            // application must already be available.
            return SessionManagementComponentImpl.Factory(
                appContextOptProvider = applicationHolder.application.applicationContext,
                woTypeProvider = ExecutorCastProvider(executorLazy),
                woTypeProvider2 = ExecutorCastProvider2(executorLazy),
                apiCoreDependencyProvider = ApiCoreDependencyProvider,
                isNewDomainEnabledProvider = TrueProvider,
                lengthTypeProvider = AlwaysTrueProvider,
            )
        }

    /**
     * AccountSyncer is built right away, but its session repository, account store and the vb
     * service are lazies resolved through applicationHolder on first use.
     */
    private val accountManagerComponent: AccountManagerComponentImpl.Factory
        get() = AccountManagerComponentImpl.Factory(
            application = applicationHolder.application,
            accountSyncerProvider = AccountSyncer(
                sessionRepository = lazy(ResolvedKProvider(applicationHolder)),
                accountStore = lazy(AccountStoreProvider(applicationHolder))
            ),
            userLogoutHandlerProvider = UserLogoutHandler(),
            vbServiceOptProvider = lazy(VbServiceProvider(applicationHolder))
        )

    private val browserEventsComponent: DependencyFactory
        get() =
            runCatching {
                BrowserEventsComponent.ComponentFactory()
            }
                .getOrDefault(BrowserEventsComponent.createEventBus())

    private val vkAutoLoginComponent: DependencyFactory
        get() =
            runCatching {
                VkAutoLoginComponentImpl.Factory()
            }
                .getOrDefault(VkAutoLoginComponent.create())

    private val whiteLabelAuthComponent: DependencyFactory
        get() =
            runCatching {
                // AuthLibProvider is wrapped in lazy, so it runs only when the component first
                // asks for it.
                WhiteLabelAuthComponentImpl.Factory(lazy(AuthLibProvider))
            }
                .getOrDefault(WhiteLabelAuthComponent.WhiteLabelAuthProvider.createModule())


}
