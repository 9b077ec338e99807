/*
 * Abstract binding that exposes LibraryCategoryViewModel as a ViewModel; its private constructor
 * blocks instances.
 */
package games.my.cloud.feature_library.category;

import androidx.lifecycle.ViewModel;

public abstract class LibraryCategoryViewModel_HiltModules$BindsModule {
  private LibraryCategoryViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(LibraryCategoryViewModel vm);
}
