package com.vk.stat.storage;

/**
 * Thrown when provided storage is in the incorrect state.
 */
public final class StorageStateException extends IllegalStateException {
    /**
     * Unchecked, because it extends IllegalStateException, so callers need not declare it.
     */
    public StorageStateException(final String message) {
        super(message);
    }
}
