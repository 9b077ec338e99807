package callback;

import android.content.Intent;

/**
 * A party a mini app's {@link com.vk.superapp.base.js.bridge.BridgeView} is attached to and
 * detached from: it hears the results of the activities the screen started
 * (VkPayResultListener, as results.ActivityResultHandler).
 */
public interface BridgeViewCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
