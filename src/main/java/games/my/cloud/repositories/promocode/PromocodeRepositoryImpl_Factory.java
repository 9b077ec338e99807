/*
 * Builds PromocodeRepositoryImpl for Dagger from three providers: a FetchConfigRemoteDataSet, an
 * AuthRepository and a TariffRepository. create wraps the providers in a factory. get pulls one
 * value from each provider in that order and hands them to newInstance, which calls the
 * constructor. Nothing is cached here, so every get call builds a new repository and asks each
 * provider again.
 */
package games.my.cloud.repositories.promocode;

import app.promocode.PromocodeRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.repositories.tariff.TariffRepository;
import games.my.cloud.userrepository.auth.AuthRepository;

import promocode.FetchConfigRemoteDataSet;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromocodeRepositoryImpl_Factory implements Factory<PromocodeRepositoryImpl> {
  /**
   * Kept unchanged for the factory's life. The repository receives whatever this provider returns
   * when get runs, not when the factory is built.
   */
  private final Provider<FetchConfigRemoteDataSet> promoCodeRemoteDataSetProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<TariffRepository> tariffRepositoryProvider;

  public PromocodeRepositoryImpl_Factory(
      Provider<FetchConfigRemoteDataSet> promoCodeRemoteDataSetProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TariffRepository> tariffRepositoryProvider) {
    this.promoCodeRemoteDataSetProvider = promoCodeRemoteDataSetProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
  }

  @Override
  public PromocodeRepositoryImpl get() {
    // The arguments follow the constructor's parameter order. That order also decides which
    // provider is asked first, so a provider that throws stops the later ones from being asked.
    return newInstance(promoCodeRemoteDataSetProvider.get(), authRepositoryProvider.get(), tariffRepositoryProvider.get());
  }

  public static PromocodeRepositoryImpl_Factory create(
      Provider<FetchConfigRemoteDataSet> promoCodeRemoteDataSetProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TariffRepository> tariffRepositoryProvider) {
    return new PromocodeRepositoryImpl_Factory(promoCodeRemoteDataSetProvider, authRepositoryProvider, tariffRepositoryProvider);
  }

  public static PromocodeRepositoryImpl newInstance(
      FetchConfigRemoteDataSet promoCodeRemoteDataSet, AuthRepository authRepository,
      TariffRepository tariffRepository) {
    return new PromocodeRepositoryImpl(promoCodeRemoteDataSet, authRepository, tariffRepository);
  }
}
