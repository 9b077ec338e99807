/*
 * A field-less ClickEventSupertype that Gson serializes as {} and that is compared by identity.
 */
package com.vk.stat.scheme;

public final class SchemeClickEmptyZ implements SchemeStat.TypeClick.ClickEventSupertype {
}
