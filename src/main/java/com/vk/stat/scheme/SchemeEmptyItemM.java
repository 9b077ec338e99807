/*
 * Has no fields, so Gson writes {}; equals and hashCode come unchanged from Object.
 */
package com.vk.stat.scheme;

public final class SchemeEmptyItemM {
}
