package webbridge;

/**
 * A feature of the page's bridge (CoreFeature is one); its callers name no member of it.
 */
public interface WebBridgeFeature {
}
