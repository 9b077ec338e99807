/*
 * Dagger factory for RootViewModel: get() pulls a RootRepository and an AuthWorkflow from its two
 * providers and passes them to the RootViewModel constructor through newInstance. Each get() call
 * builds a new view model and asks both providers again, while create only wraps the providers
 * without calling them.
 */
package games.my.cloud.featureroot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.authflow.AuthWorkflow;

import stat.RootRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RootViewModel_Factory implements Factory<RootViewModel> {
  private final javax.inject.Provider<RootRepository> statRepositoryProvider;

  private final javax.inject.Provider<AuthWorkflow> authWorkflowProvider;

  public RootViewModel_Factory(javax.inject.Provider<RootRepository> statRepositoryProvider,
      javax.inject.Provider<AuthWorkflow> authWorkflowProvider) {
    this.statRepositoryProvider = statRepositoryProvider;
    this.authWorkflowProvider = authWorkflowProvider;
  }

  @Override
  public RootViewModel get() {
    // The repository provider is called before the workflow provider, matching the constructor's
    // argument order.
    return newInstance(statRepositoryProvider.get(), authWorkflowProvider.get());
  }

  public static RootViewModel_Factory create(javax.inject.Provider<RootRepository> statRepositoryProvider,
      javax.inject.Provider<AuthWorkflow> authWorkflowProvider) {
    return new RootViewModel_Factory(statRepositoryProvider, authWorkflowProvider);
  }

  public static RootViewModel newInstance(RootRepository statRepository, AuthWorkflow authWorkflow) {
    return new RootViewModel(statRepository, authWorkflow);
  }
}
