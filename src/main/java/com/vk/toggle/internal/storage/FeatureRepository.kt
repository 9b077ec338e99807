/*
 * Holds the FeatureStorage that the FeatureStore serializer extensions reach by casting.
 */
package com.vk.toggle.internal.storage

import toggle.support.FeatureStorage

class FeatureRepository(val storage: FeatureStorage) : FeatureStore
