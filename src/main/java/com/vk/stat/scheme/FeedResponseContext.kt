package com.vk.stat.scheme

/**
 * What the server answered a feed load with. Carried as a field of the feed loading timeline; no caller reads a member of it.
 */
class FeedResponseContext
