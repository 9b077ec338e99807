package games.my.cloud.feature_register;

/**
 * The generated component implements this; inject casts generatedComponent() to this type.
 */
public interface RegisterFragment_GeneratedInjector {
    void injectRegisterFragment(RegisterFragment registerFragment);
}
