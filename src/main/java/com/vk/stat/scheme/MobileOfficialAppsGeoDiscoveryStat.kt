package com.vk.stat.scheme

/**
 * Geo discovery part of the analytics scheme, carried as fields of the geo discovery click.
 */
class MobileOfficialAppsGeoDiscoveryStat private constructor() {

    /** A click on a place card's tab. */
    class TypeGeoDiscoveryCardTabClickItem

    /** A click on a map control. */
    class TypeGeoDiscoveryMapControlClickItem
}
