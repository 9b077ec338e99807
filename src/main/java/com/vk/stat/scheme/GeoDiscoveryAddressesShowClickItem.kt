package com.vk.stat.scheme

/**
 * A click that shows a place card's addresses in geo discovery. Carried as a field of its payload; no caller reads a member of it.
 */
class GeoDiscoveryAddressesShowClickItem
