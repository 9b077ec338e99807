package games.my.cloud.feature_settings.quit;

/**
 * generatedComponent() is cast to this type so the fragment can inject itself.
 */
public interface QuitTVFragment_GeneratedInjector {
    void injectQuitTVFragment(QuitTVFragment fragment);
}
