package games.my.cloud.feature_settings.profile;

/**
 * The generated component implements this; inject casts generatedComponent() to this type.
 */
public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
