/*
 * Gson-mapped click payload that serves as a SchemeStat.TypeClick.ClickEventSupertype, with one
 * nullable slot for each geo-discovery click variant. Every slot defaults to null, so a caller
 * fills only the variant it reports. The class itself does not check that just one slot is set.
 * With default Gson settings, null slots are left out of the output.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * The defaults allow a named argument for one variant, e.g.
 * TypeGeoDiscoveryClickItem(typeGeoDiscoveryFilterClickItem = x), with the other seven left null.
 */
data class TypeGeoDiscoveryClickItem(
    @SerializedName("type_geo_discovery_place_card_tab_addresses_show_click_item") val typeGeoDiscoveryPlaceCardTabAddressesShowClickItem: GeoDiscoveryAddressesShowClickItem? = null,
    @SerializedName("type_geo_discovery_place_card_tab_addresses_work_hours_click_item") val typeGeoDiscoveryPlaceCardTabAddressesWorkHoursClickItem: GeoDiscoveryWorkHoursClickItem? = null,
    @SerializedName("type_geo_discovery_card_tab_click_item") val typeGeoDiscoveryCardTabClickItem: MobileOfficialAppsGeoDiscoveryStat.TypeGeoDiscoveryCardTabClickItem? = null,
    @SerializedName("type_geo_discovery_filter_click_item") val typeGeoDiscoveryFilterClickItem: TypeGeoDiscoveryFilterClickItem? = null,
    @SerializedName("type_geo_discovery_event_click_item") val typeGeoDiscoveryEventClickItem: TypeGeoDiscoveryEventClickItem? = null,
    @SerializedName("type_geo_discovery_place_click_item") val typeGeoDiscoveryPlaceClickItem: GeoDiscoveryPlaceClickItem? = null,
    @SerializedName("type_geo_discovery_map_control_click_item") val typeGeoDiscoveryMapControlClickItem: MobileOfficialAppsGeoDiscoveryStat.TypeGeoDiscoveryMapControlClickItem? = null,
    @SerializedName("type_geo_discovery_marker_click_item") val typeGeoDiscoveryMarkerClickItem: GeoDiscoveryMarkerClickItem? = null
) : SchemeStat.TypeClick.ClickEventSupertype
