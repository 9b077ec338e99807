package com.vk.stat.scheme

/**
 * The time span a feed load covered. Carried as a field of the feed loading timeline; no caller reads a member of it.
 */
class FeedTimeRange
