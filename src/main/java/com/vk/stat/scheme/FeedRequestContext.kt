package com.vk.stat.scheme

/**
 * The request a feed load was made with. Carried as a field of the feed loading timeline; no caller reads a member of it.
 */
class FeedRequestContext
