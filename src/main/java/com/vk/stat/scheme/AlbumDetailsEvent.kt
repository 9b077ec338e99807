package com.vk.stat.scheme

/**
 * The album details part of a photos click. Carried as a field of its payload; no caller reads a member of it.
 */
class AlbumDetailsEvent
