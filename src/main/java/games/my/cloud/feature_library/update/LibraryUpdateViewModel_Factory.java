package games.my.cloud.feature_library.update;

/**
 * The view model has no dependencies; the component injects its members after newInstance.
 */
public final class LibraryUpdateViewModel_Factory {
  private LibraryUpdateViewModel_Factory() {
  }

  public static LibraryUpdateViewModel newInstance() {
    return new LibraryUpdateViewModel();
  }
}
