/*
 * A field-less class whose instances are equal only to themselves, since equals is identity-based.
 */
package com.vk.stat.scheme;

public final class SchemeEmptyItemT {
}
