/*
 * Declares the single injection entry point a component must offer so that a HelpFragment can have
 * its dependencies filled in.
 */
package games.my.cloud.feature_settings.help;

public interface HelpFragment_GeneratedInjector {
  void injectHelpFragment(HelpFragment unsafeCastFrag);
}
