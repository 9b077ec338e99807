package games.my.cloud.feature_search;

/**
 * Implemented by the fragment's component; it fills the fragment's injected members.
 */
public interface FilterFragment_GeneratedInjector {
  void injectFilterFragment(FilterFragment filterFragment);
}
