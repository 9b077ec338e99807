/*
 * Hilt_LibraryFragment casts its component to this interface to fill LibraryFragment's fields
 * once.
 */
package games.my.cloud.feature_library;

public interface LibraryFragment_GeneratedInjector {
    void injectLibraryFragment(LibraryFragment libraryFragment);
}
