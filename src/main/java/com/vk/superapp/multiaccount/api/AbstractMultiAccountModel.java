/*
 * Root of the multi-account models, each convertible to JSON through JsonConvertible.
 */
package com.vk.superapp.multiaccount.api;

import com.vk.core.util.JsonConvertible;

public abstract class AbstractMultiAccountModel implements JsonConvertible {}
