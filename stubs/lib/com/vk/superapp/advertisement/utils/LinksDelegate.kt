package com.vk.superapp.advertisement.utils

/** Stand-in of the advertising module's opener of an ad's links. */
interface LinksDelegate
