package com.vk.stat.scheme

/**
 * A click on a place card's work hours in geo discovery. Carried as a field of its payload; no caller reads a member of it.
 */
class GeoDiscoveryWorkHoursClickItem
