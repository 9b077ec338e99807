package com.vk.superapp.api.dto.geo.coder

/** A field of a geocoder's answer (an address part), as the field mappers read it: its value, if any. */
class CoderField(val value: String?)
