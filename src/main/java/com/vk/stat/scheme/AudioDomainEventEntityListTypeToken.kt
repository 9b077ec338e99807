package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken as a_2

/**
 * The subclass keeps the element type in its generic superclass signature, which erasure would
 * otherwise drop.
 */
class AudioDomainEventEntityListTypeToken :
	a_2<kotlin.collections.List<CommonAudioStat.AudioDomainEventEntity>>()
