/*
 * Base for verification states that serialize themselves to JSON: subclasses supply the state name
 * and may override getExtras to add fields.
 */
package com.vk.superapp.browser.internal.bridges.js.features.libverify;

import java.util.Map;

import org.json.JSONObject;

public abstract class LibVerifyState {
    public final Map<String, Object> extras = kotlin.collections.MapsKt.emptyMap();

    public abstract String getCurrentState();

    public final JSONObject toJson(boolean currentLoaderState) {
        try {
            JSONObject data = new JSONObject();
            data.put("current_state", getCurrentState());
            data.put("current_loader_state", currentLoaderState);

            // Extras go in after the fixed keys, so an extra named current_state replaces the
            // subclass value. Example: state idle, flag true and no extras give {current_state:
            // idle, current_loader_state: true}.
            for (Map.Entry<String, Object> extra : getExtras().entrySet()) {
                data.put(extra.getKey(), extra.getValue());
            }
            return data;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
