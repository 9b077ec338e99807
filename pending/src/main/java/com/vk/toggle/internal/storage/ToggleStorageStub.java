/*
 * An empty implementation of FeatureStorage that adds no members of its own.
 */
package com.vk.toggle.internal.storage;

import toggle.support.FeatureStorage;

public final class ToggleStorageStub implements FeatureStorage {
}
