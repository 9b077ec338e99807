/*
 * Fills the two injected fields of the ThisApp application object, the worker factory and the
 * offerwall tasks repository, from providers given at construction. injectMembers pulls one value
 * from each provider at call time and writes it straight into the field, worker factory first. The
 * static inject methods do the same assignment for a single field and can be called without an
 * injector instance.
 */
package games.my.cloud;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import games.my.cloud.repositories.offerwall.OfferwallTasksRepository;

import javax.inject.Provider;

import workers.InjectingWorkerFactory;

@QualifierMetadata
@DaggerGenerated
public final class ThisApp_MembersInjector implements MembersInjector<ThisApp> {
    /**
     * Held as a provider, so the repository is fetched only when injectMembers runs, not when the
     * injector is made.
     */
    private final Provider<OfferwallTasksRepository> offerwallRepositoryProvider;
    private final Provider<InjectingWorkerFactory> workerFactoryProvider;

    public ThisApp_MembersInjector(Provider<InjectingWorkerFactory> workerFactoryProvider,
                                   Provider<OfferwallTasksRepository> offerwallRepositoryProvider) {
        this.workerFactoryProvider = workerFactoryProvider;
        this.offerwallRepositoryProvider = offerwallRepositoryProvider;
    }

    /**
     * Factory method taking the same argument order as the constructor, worker factory first.
     */
    public static MembersInjector<ThisApp> create(Provider<InjectingWorkerFactory> workerFactoryProvider,
                                                  Provider<OfferwallTasksRepository> offerwallRepositoryProvider) {
        return new ThisApp_MembersInjector(workerFactoryProvider, offerwallRepositoryProvider);
    }

    @InjectedFieldSignature("games.my.cloud.ThisApp.offerwallRepository")
    public static void injectOfferwallRepository(ThisApp instance,
                                                 OfferwallTasksRepository offerwallRepository) {
        instance.offerwallRepository = offerwallRepository;
    }

    @InjectedFieldSignature("games.my.cloud.ThisApp.workerFactory")
    public static void injectWorkerFactory(ThisApp instance, InjectingWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }

    @Override
    public void injectMembers(ThisApp instance) {
        injectWorkerFactory(instance, workerFactoryProvider.get());
        injectOfferwallRepository(instance, offerwallRepositoryProvider.get());
    }
}
