package com.vk.stat.scheme

/**
 * A click on a place in geo discovery. Carried as a field of its payload; no caller reads a member of it.
 */
class GeoDiscoveryPlaceClickItem
