package com.vk.superapp.bridges.advertisement

/**
 * The ad analytics the advertising bridge hands on ([AdvertisementAnalytics] and its banner
 * snapshots); its users read no member through this type.
 */
interface AdvertisementAnalyticsApi
