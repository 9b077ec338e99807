package com.vk.stat.scheme

/**
 * A click on a map marker in geo discovery. Carried as a field of its payload; no caller reads a member of it.
 */
class GeoDiscoveryMarkerClickItem
