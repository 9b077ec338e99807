/*
 * Declares the call through which the component injects LibraryUpdateTVFragment.
 */
package games.my.cloud.feature_library.update;

public interface LibraryUpdateTVFragment_GeneratedInjector {
    void injectLibraryUpdateTVFragment(LibraryUpdateTVFragment libraryUpdateTVFragment);
}
