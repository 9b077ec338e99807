/*
 * Injection entry point that fills a LibraryCategoryFragment's injected members.
 */
package games.my.cloud.feature_library.category;

public interface LibraryCategoryFragment_GeneratedInjector {
  void injectLibraryCategoryFragment(LibraryCategoryFragment libraryCategoryFragment);
}
