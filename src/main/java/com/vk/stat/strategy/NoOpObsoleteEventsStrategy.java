package com.vk.stat.strategy;

/**
 * Does nothing.
 */
public final class NoOpObsoleteEventsStrategy implements ObsoleteEventsStrategy {
}
