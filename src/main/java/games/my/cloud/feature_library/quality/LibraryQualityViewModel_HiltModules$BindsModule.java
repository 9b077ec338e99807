/*
 * Abstract binding that exposes a LibraryQualityViewModel as a plain ViewModel; the private
 * constructor blocks instantiation.
 */
package games.my.cloud.feature_library.quality;

import androidx.lifecycle.ViewModel;

public abstract class LibraryQualityViewModel_HiltModules$BindsModule {
  private LibraryQualityViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(LibraryQualityViewModel vm);
}
