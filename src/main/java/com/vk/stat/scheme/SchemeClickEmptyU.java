/*
 * A field-less click payload that keeps Object's identity-based equals and hashCode.
 */
package com.vk.stat.scheme;

public final class SchemeClickEmptyU implements SchemeStat.TypeClick.ClickEventSupertype {
}
