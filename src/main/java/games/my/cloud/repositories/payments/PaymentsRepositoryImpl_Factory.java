/*
 * Creates PaymentsRepositoryImpl objects from a CloudApi, an AuthRepository and a CardsDao. create
 * stores the providers in a new factory, get resolves them, and the static newInstance calls the
 * constructor. Unlike the games and launchers factories, this one places the DAO last, after
 * authentication.
 */
package games.my.cloud.repositories.payments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.localdata.db.dao.CardsDao;
import games.my.cloud.remotedata.CloudApi;
import games.my.cloud.userrepository.auth.AuthRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentsRepositoryImpl_Factory implements Factory<PaymentsRepositoryImpl> {
    /**
     * The providers are held as final fields and are queried again on every get call.
     */
    private final Provider<CloudApi> cloudApiProvider;

    private final Provider<AuthRepository> authRepositoryProvider;

    private final Provider<CardsDao> cardsDaoProvider;

    public PaymentsRepositoryImpl_Factory(Provider<CloudApi> cloudApiProvider,
            Provider<AuthRepository> authRepositoryProvider, Provider<CardsDao> cardsDaoProvider) {
        this.cloudApiProvider = cloudApiProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.cardsDaoProvider = cardsDaoProvider;
    }

    @Override
    public PaymentsRepositoryImpl get() {
        // The providers are resolved in the order API, authentication, card DAO, and each call
        // returns a new repository. A failure in any provider stops construction.
        return newInstance(cloudApiProvider.get(), authRepositoryProvider.get(), cardsDaoProvider.get());
    }

    public static PaymentsRepositoryImpl_Factory create(Provider<CloudApi> cloudApiProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<CardsDao> cardsDaoProvider) {
        return new PaymentsRepositoryImpl_Factory(cloudApiProvider, authRepositoryProvider, cardsDaoProvider);
    }

    public static PaymentsRepositoryImpl newInstance(CloudApi cloudApi, AuthRepository authRepository,
            CardsDao cardsDao) {
        // The argument order must match the constructor: CardsDao comes third here, not second as
        // the DAO does in the other repository factories.
        return new PaymentsRepositoryImpl(cloudApi, authRepository, cardsDao);
    }
}
