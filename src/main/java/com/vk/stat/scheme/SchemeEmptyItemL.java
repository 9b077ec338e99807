/*
 * A field-less class with no supertype, which Gson writes as an empty object.
 */
package com.vk.stat.scheme;

public final class SchemeEmptyItemL {
}
