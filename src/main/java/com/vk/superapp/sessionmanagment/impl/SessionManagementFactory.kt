/*
 * Assembles the session layer from executor providers, flags and a statistics interactor that the
 * caller supplies. If the enabled flag is false, a single SessionRepositoryStub fills both members
 * of SessionDependencies. Otherwise the factory opens two databases and builds a crypto
 * initializer on the encryption executor. It then creates encrypted and unencrypted preference
 * storages and passes them, with a database reader, into SessionDataSourceImpl, which
 * SessionRepositoryImpl wraps. Each call creates fresh objects, and nothing is cached between
 * calls.
 */
package com.vk.superapp.sessionmanagment.impl

import stat.SessionStatInteractor
import accounts.SessionDependencies
import android.content.Context
import com.vk.auth.verification.method_selection.impl.GamesPayload
import com.vk.core.preference.crypto.CryptoPreferencesInitializer
import com.vk.core.preference.crypto.SafeEncryptedPreferences
import com.vk.superapp.sessionmanagment.impl.data.repository.SessionRepositoryImpl
import com.vk.superapp.sessionmanagment.impl.data.repository.SessionRepositoryStub
import com.vk.superapp.sessionmanagment.impl.data.source.AuthorizedAccountsStorage
import com.vk.superapp.sessionmanagment.impl.data.source.ContextHolder
import com.vk.superapp.sessionmanagment.impl.data.source.EncryptedAccountsStorage
import com.vk.superapp.sessionmanagment.impl.data.source.EncryptedAliasesDbHelper
import com.vk.superapp.sessionmanagment.impl.data.source.ExecutorHolder
import com.vk.superapp.sessionmanagment.impl.data.source.PasswordCheckData
import com.vk.superapp.sessionmanagment.impl.data.source.SessionDatabaseReader
import com.vk.superapp.sessionmanagment.impl.data.source.SessionDataSourceImpl
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

public object SessionManagementFactory {
	@JvmStatic
	public fun createSessionManagement(
		context: Context,
		executors: SessionExecutors,
		flags: FeatureFlags,
		statInteractor: SessionStatInteractor
	): SessionDependencies {

		// The enabled flag is read once per call; when it is false, no database, preference or
		// executor object is created.
		if (!flags.isEnabled()) {
			// One stub serves as both the data source and the repository
			val sessionRepository = SessionRepositoryStub()
			return SessionDependencies(sessionRepository, sessionRepository)
		}
		val sessionsDbHelper = PasswordCheckData(context, "Sessions.db", null, 1)
		val encryptedAliases = EncryptedAliasesDbHelper(context, "keystorage.vk.db", null, 1)
		val cryptoHandler = GamesPayload(encryptedAliases, statInteractor)
		// Only the encryption provider is invoked here, once per call; the init and data source
		// providers are passed on uninvoked.
		val encryptionExecutor = executors.encryptionExecutorProvider.invoke()
		val errorHandler = EncryptionInitErrorHandler(statInteractor)

		val cryptoPreferencesInitializer = CryptoPreferencesInitializer(
			context, encryptionExecutor, errorHandler, cryptoHandler, MasterKeyCreatedLogger
		)
		val securePreferences = SafeEncryptedPreferences(
			context, "session_management"
		)
		val accountStorage = EncryptedAccountsStorage(securePreferences, statInteractor)
		// Plain private shared preferences under a separate file name, passed to the data source
		// next to the encrypted storage.
		val legacyStore = AuthorizedAccountsStorage(
			context.getSharedPreferences(
				"session_management_unencrypted", Context.MODE_PRIVATE
			), statInteractor
		)
		val auth = SessionDatabaseReader(sessionsDbHelper, cryptoPreferencesInitializer, statInteractor)
		val executorHolder = ExecutorHolder(accountStorage)
		val contextHolder = ContextHolder(context)
		// Read once at build time, so the data source gets a fixed Boolean and later flag changes
		// do not reach it.
		val encryptionEnabled = flags.isEncryptionEnabled()

		val sessionDataSource = SessionDataSourceImpl(
			executors.initExecutorProvider,
			executors.dataSourceExecutorProvider,
			auth,
			contextHolder,
			statInteractor,
			legacyStore,
			executorHolder,
			encryptionEnabled
		)

		// The same repository instance fills both constructor arguments, as the stub does above.
		val sessionRepository = SessionRepositoryImpl(sessionDataSource)
		return SessionDependencies(sessionRepository, sessionRepository)
	}

	public class SessionExecutors(
		public val initExecutorProvider: () -> Executor,
		public val dataSourceExecutorProvider: () -> Executor,
		public val encryptionExecutorProvider: () -> ExecutorService
	)

	/**
	 * Flags are functions, but this factory calls each at most once per build.
	 */
	public class FeatureFlags(
		public val isEnabled: () -> Boolean,
		public val isEncryptionEnabled: () -> Boolean
	)
}
