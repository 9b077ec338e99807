package com.vk.superapp.advertisement.portlet

import com.vk.superapp.advertisement.utils.LinksDelegate

/** Stand-in of the advertising module's sticky banner; with no ads it shows nothing. */
class PortletStickyBannerFeature(val linksDelegate: LinksDelegate)
