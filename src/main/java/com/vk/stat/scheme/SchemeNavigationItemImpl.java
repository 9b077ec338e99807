package com.vk.stat.scheme;

/**
 * A field-less class that implements both NavgoSupertype and NavigationScreenInfoSupertype, so one
 * instance fits either role.
 */
public final class SchemeNavigationItemImpl implements SchemeStat.TypeNavgo.NavgoSupertype,
        SchemeStat.NavigationScreenInfoItem.NavigationScreenInfoSupertype {
}
