/*
 * Declares the call through which the component injects LibraryUpdateFragment.
 */
package games.my.cloud.feature_library.update;

public interface LibraryUpdateFragment_GeneratedInjector {
    void injectLibraryUpdateFragment(LibraryUpdateFragment libraryUpdateFragment);
}
