package com.vk.stat.scheme

/**
 * The archive part of a photos click. Carried as a field of its payload; no caller reads a member of it.
 */
class ArchiveEvent
