/*
 * Holds an immutable pair of log-chunk settings: a chunk count and a per-chunk byte limit.
 * Construction fails when their product exceeds 20971520 bytes. Equality and hashing use both
 * values.
 */
package com.vk.log.settings;

public final class ChunkSettings {
    public final int countChunk;
    public final int maxChunkSize;

    public ChunkSettings() {
        // The default is 4 chunks of 4194304 bytes, 16777216 bytes in total, which is under the
        // cap.
        this(4, (1024 * 1024) * 4);
    }

    public ChunkSettings(int countChunk, int maxChunkSize) {
        this.countChunk = countChunk;
        this.maxChunkSize = maxChunkSize;
        // The product is computed as a long so large arguments cannot overflow int; 5 × 4194304 =
        // 20971520 passes, while 6 × 4194304 throws.
        if((long)countChunk * maxChunkSize > 20971520L) {
            throw new IllegalArgumentException("Log chunks shouldn\'t take more than 20971520 bytes.");
        }
    }

    // Default-argument constructor: the argument is ignored and the default layout is used.
    public ChunkSettings(int defaultsMask) {
        this(4, 4194304);
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        boolean v0 = true;
        if(this == other) {
            return v0;
        }

        if(!(other instanceof ChunkSettings)) {
            return false;
        }

        if(this.countChunk != ((ChunkSettings)other).countChunk) {
            return false;
        }

        if(this.maxChunkSize != ((ChunkSettings)other).maxChunkSize) {
            return false;
        }

        return v0;
    }

    @Override  // java.lang.Object
    public int hashCode() {
        // Uses the same two fields as equals, so equal settings always hash equally.
        return Integer.hashCode(this.maxChunkSize) + this.countChunk * 0x1F;
    }

    @Override  // java.lang.Object
    public String toString() {
        return "ChunkSettings(countChunk=" + this.countChunk + ", maxChunkSize=" + this.maxChunkSize + ')';
    }
}
