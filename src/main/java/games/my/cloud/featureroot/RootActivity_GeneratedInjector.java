package games.my.cloud.featureroot;

/**
 * The generated activity component implements this; inject casts generatedComponent() to this type.
 */
public interface RootActivity_GeneratedInjector {
    void injectRootActivity(RootActivity rootActivity);
}
