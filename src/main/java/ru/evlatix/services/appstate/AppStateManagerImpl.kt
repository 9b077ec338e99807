/*
 * Puts a bound app-state service behind plain methods: each public call logs a message and hands
 * an action object to executeByService on a ContextImplementation. Messages are () -> String
 * objects and service calls are (AppStateService) -> T objects; stateless ones are singletons,
 * others are small classes holding a package name. The implementation is initialised as soon as
 * the manager is constructed. appStateServiceStatusFlow ties a status listener's registration to
 * the lifetime of a flow collection.
 */
package ru.evlatix.services.appstate

import android.content.Context
import android.os.IBinder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ru.evlatix.common.logger.Logger

class AppStateManagerImpl(
	private val context: Context,
	private val logger: Logger,
	appStateHelper: (IBinder) -> AppStateService = BinderHelper
) {
	private inner class ServiceCallback : (AppStateService) -> Unit {
		override fun invoke(service: AppStateService) {
			throw NullPointerException()
		}
	}

	/**
	 * The appStateHelper argument, BinderHelper by default, is handed straight to
	 * ContextImplementation and not kept as a field.
	 */
	private val implementation = ContextImplementation(
		context = context,
		logger = logger,
		initMessage = InitMessage,
		serviceCallback = ServiceCallback(),
		appStateHelper = appStateHelper,
	)

	/**
	 * Kotlin runs property initializers and init blocks in textual order, so this block must stay
	 * below the implementation property or it would read an unassigned field.
	 */
	init {
		implementation.init()
	}

	// Registers a status listener while collected and removes it when the flow is closed
	val appStateServiceStatusFlow: Flow<Unit> = callbackFlow {
		// The block runs again for each collection of the flow, so every collector registers and
		// later unregisters on its own.
		implementation.logger.debug(RegisterListenerMessage)
		// The listener only logs onAppStateConnected and sends nothing into the channel, so
		// collectors never receive a value.
		val appStateStatusListener = object : AppStateStatusListener.Stub() {
			override fun onAppStateConnected() {
				implementation.logger.debug(OnAppStateConnectedMessage)
			}
		}
		implementation.executeByService(action = RegisterAction)
		// awaitClose suspends until the collector cancels or the channel closes, then unregisters;
		// callbackFlow throws an IllegalStateException if its block returns without it.
		awaitClose {
			implementation.logger.debug(AwaitCloseMessage)
			implementation.executeByService(action = UnregisterAction)
		}
	}

	fun dispose(
		packageName: String,
	) {
		implementation.logger.debug(DisposeMessage)
		// Unlike the other calls, dispose goes through executeByServiceMessage, passing a message
		// object alongside the action.
		implementation.executeByServiceMessage(
			message = DisposeFailure(),
			action = DisposeAction(
				packageName = packageName,
			),
		)
	}

	/**
	 * The String? type comes from VersionAction, which reads versionForSdk from the service;
	 * VersionMessage goes along as the log text.
	 */
	fun getVersion(): String? =
		implementation.executeByService(
			message = VersionMessage,
			action = VersionAction,
		)

	fun registerBackgroundApp(
		packageName: String,
	) {
		implementation.logger.debug(RegisterBackgroundAppMessage(packageName = packageName))
		implementation.executeByService(
			action = RegisterBackgroundAppAction(
				packageName = packageName,
			),
		)
	}

	fun setProvider(
		provider: AppStateProvider?,
	) {
		// The null check is done twice: the first picks the log line, the second the service
		// action. A null provider therefore logs SetProviderNullMessage and then
		// RemoveProviderMessage before removing the provider for context.packageName.
		if (provider == null) {
			implementation.logger.debug(SetProviderNullMessage)
		} else {
			implementation.logger.debug(RegisterProviderMessage(
				androidApplicationID = context.packageName,
			))
		}
		if (provider == null) {
			implementation.logger.debug(RemoveProviderMessage(
				androidApplicationID = context.packageName,
			))
			implementation.executeByService(
				action = implementation.toRemoveProviderAction(),
			)
		} else {
			// The provider object itself is not passed on here; only the app's package name goes
			// into SetProviderCallback.
			implementation.executeByService(
				action = SetProviderCallback(
					androidApplicationID = context.packageName,
				),
			)
		}
	}

	fun unregisterBackgroundApp(packageName: String) {
		implementation.logger.debug(UnregisterBackgroundAppMessage(packageName = packageName))
		implementation.executeByService(
			action = UnregisterBackgroundAppAction(
				packageName = packageName,
			),
		)
	}

	/**
	 * Each message is a function object, so its text is built only when invoke is called.
	 */
	private object InitMessage : (() -> String) {
		override fun invoke(): String = "init"
	}

	object RegisterListenerMessage : (() -> String) {
		override fun invoke(): String =
			"registering AppStateStatusListener"
	}

	object AwaitCloseMessage : (() -> String) {
		override fun invoke(): String =
			"awaitClose, removing AppStateStatusListener"
	}

	private object DisposeMessage : (() -> String) {
		override fun invoke(): String =
			"dispose()"
	}

	private object VersionMessage : (() -> String) {
		override fun invoke(): String =
			"getVersionForSdk"
	}

	/**
	 * Keeps the package name so the interpolated string is built only on invoke.
	 */
	class RegisterBackgroundAppMessage(
		private val packageName: String,
	) : (() -> String) {
		override fun invoke(): String =
			"registerBackgroundApp: $packageName"
	}

	object SetProviderNullMessage : (() -> String) {
		override fun invoke(): String =
			"setProvider: null"
	}

	class RegisterProviderMessage(
		private val androidApplicationID: String,
	) : (() -> String) {
		override fun invoke(): String =
			"registering provider for: $androidApplicationID"
	}

	class RemoveProviderMessage(
		private val androidApplicationID: String,
	) : (() -> String) {
		override fun invoke(): String =
			"removing provider for: $androidApplicationID"
	}

	class UnregisterBackgroundAppMessage(
		private val packageName: String,
	) : (() -> String) {
		override fun invoke(): String =
			"unregisterBackgroundApp: $packageName"
	}

	object OnAppStateConnectedMessage : (() -> String) {
		override fun invoke(): String =
			"onAppStateConnected()"
	}

	object VersionAction : ((AppStateService) -> String?) {
		override fun invoke(appStateService: AppStateService): String? =
			appStateService.versionForSdk
	}

	/**
	 * Paired with UnregisterAction in appStateServiceStatusFlow: this one runs when collection
	 * starts, the other inside awaitClose.
	 */
	object RegisterAction : ((AppStateService) -> Unit) {
		override fun invoke(appStateService: AppStateService) =
			appStateService.addStatusListener()
	}

	object UnregisterAction : ((AppStateService) -> Unit) {
		override fun invoke(appStateService: AppStateService) =
			appStateService.removeStatusListener()
	}

	private inner class SetProviderCallback(
		private val androidApplicationID: String,
	) : ((AppStateService) -> Unit) {
		override fun invoke(appStateService: AppStateService) {
			throw NullPointerException()
		}
	}

	inner class DisposeFailure : (() -> String) {
		override fun invoke(): String {
			throw NullPointerException()
		}
	}

	/**
	 * Actions that hold a package name sit in the companion object, so unlike the inner classes
	 * above they keep no reference to the manager instance.
	 */
	companion object {
		private class DisposeAction(
			private val packageName: String,
		) : ((AppStateService) -> Unit) {
			override fun invoke(appStateService: AppStateService) =
				appStateService.disposeApp(packageName)
		}

		private class RegisterBackgroundAppAction(
			private val packageName: String,
		) : ((AppStateService) -> Unit) {
			override fun invoke(appStateService: AppStateService) =
				appStateService.registerBackgroundApp(packageName)
		}

		private class UnregisterBackgroundAppAction(
			private val packageName: String,
		) : ((AppStateService) -> Unit) {
			override fun invoke(appStateService: AppStateService) =
				appStateService.unregisterBackgroundApp(packageName)
		}
	}
}
