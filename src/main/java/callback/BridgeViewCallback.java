package callback;

/**
 * A party a mini app's {@link com.vk.superapp.base.js.bridge.BridgeView} is attached to and
 * detached from; the view's callers name no member of it.
 */
public interface BridgeViewCallback {
}
