/*
 * A contract for saving, reading and removing toggle values, each addressed by a package source
 * and a key. Flags mark expiring entries. It also offers bulk loading of all key-value pairs for a
 * source, plus typed stores for boolean and string values.
 */
package com.vk.toggle.internal.storage;

import java.util.ArrayList;

public interface ToggleStorage {
    int DEFAULT_VERSION = 0;

    void remove(String packageSource, String toggleKey);

    void store(String packageSource, String toggleKey, String toggleValue, boolean isExpiring);

    String load(String packageSource, String toggleKey);

    String loadWithDefault(String packageSource, String jsonData, boolean isExpiring);

    ArrayList<kotlin.Pair<String, String>> loadAll(String packageSource, boolean isExpiring);

    void storeBoolean(String packageSource, String key, boolean value);

    void storeString(String packageSource, String key, String value);
}
