package com.vk.stat.scheme

/**
 * The album create-or-edit part of a photos click. Carried as a field of its payload; no caller reads a member of it.
 */
class AlbumCreateEditEvent
