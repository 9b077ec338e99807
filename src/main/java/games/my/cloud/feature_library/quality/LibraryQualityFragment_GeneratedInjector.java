/*
 * Declares the one method a component uses to inject LibraryQualityFragment's members.
 */
package games.my.cloud.feature_library.quality;

public interface LibraryQualityFragment_GeneratedInjector {
  void injectLibraryQualityFragment(LibraryQualityFragment libraryQualityFragment);
}
