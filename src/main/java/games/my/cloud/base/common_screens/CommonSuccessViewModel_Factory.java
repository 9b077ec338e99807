/*
 * Makes CommonSuccessViewModel instances, which take no dependencies; create hands back one shared
 * factory.
 */
package games.my.cloud.base.common_screens;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSuccessViewModel_Factory implements Factory<CommonSuccessViewModel> {
  @Override
  public CommonSuccessViewModel get() {
    // Each call builds a new view model; only the factory is shared.
    return newInstance();
  }

  public static CommonSuccessViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonSuccessViewModel newInstance() {
    return new CommonSuccessViewModel();
  }

  /**
   * Loaded on first create, so the shared factory is made then.
   */
  private static final class InstanceHolder {
    static final CommonSuccessViewModel_Factory INSTANCE = new CommonSuccessViewModel_Factory();
  }
}
