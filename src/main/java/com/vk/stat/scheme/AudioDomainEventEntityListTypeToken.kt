/*
 * Captures List<CommonAudioStat.AudioDomainEventEntity> as a full generic type, so Gson can
 * rebuild a list with the right element type.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class AudioDomainEventEntityListTypeToken :
	TypeToken<kotlin.collections.List<CommonAudioStat.AudioDomainEventEntity>>()
