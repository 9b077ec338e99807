/*
 * A JSONObject subtype that adds nothing of its own.
 */
package com.vk.superapp.multiaccount.api;

import org.json.JSONObject;

public final class MultiAccountJson extends JSONObject {}
