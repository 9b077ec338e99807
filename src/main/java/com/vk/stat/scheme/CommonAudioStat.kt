package com.vk.stat.scheme

/**
 * Shared audio types of the analytics scheme.
 */
class CommonAudioStat private constructor() {

    /** An audio entity an audio event concerns; lists of them are read through a type token. */
    class AudioDomainEventEntity
}
