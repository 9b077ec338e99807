/*
 * Holds immutable settings for capturing logcat output: a wait time, a line buffer, a byte buffer
 * and a maximum file size. Only maxFileSize depends on the arguments; the other three are fixed in
 * the constructor. All four fields take part in equals, hashCode and toString.
 */
package com.vk.log.settings;

public final class LogcatSettings {
    public final int bufferBytes;
    public final int bufferLines;
    public final int maxFileSize;
    public final int waitTime;

    public LogcatSettings() {
        // Mask 15 has bit 8 set, so the 0 passed here is discarded and the no-argument form gets
        // the default size of 2097152 bytes.
        this(0, 15);
    }

    // Default-argument constructor: bit 8 of the mask selects the default max file size.
    public LogcatSettings(int maxFileSize, int defaultsMask) {
        // When the bit is clear, the caller's size is stored unchanged; for example, mask 0 with
        // 1048576 keeps 1048576.
        if((defaultsMask & 8) != 0) {
            maxFileSize = 2097152;
        }

        // These three values are the same for every instance, so two settings differ only in
        // maxFileSize.
        this.waitTime = 4000;
        this.bufferLines = 5000;
        this.bufferBytes = 131072;
        this.maxFileSize = maxFileSize;
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        boolean v0 = true;
        if(this == other) {
            return v0;
        }

        if(!(other instanceof LogcatSettings)) {
            return false;
        }

        if(this.waitTime != ((LogcatSettings)other).waitTime) {
            return false;
        }

        if(this.bufferLines != ((LogcatSettings)other).bufferLines) {
            return false;
        }

        if(this.bufferBytes != ((LogcatSettings)other).bufferBytes) {
            return false;
        }

        if(this.maxFileSize != ((LogcatSettings)other).maxFileSize) {
            return false;
        }

        return v0;
    }

    @Override  // java.lang.Object
    public int hashCode() {
        // Combines the same four fields that equals compares, so equal settings always hash
        // equally.
        return Integer.hashCode(this.maxFileSize) + hashing.IntHashing.combine(this.bufferBytes, hashing.IntHashing.combine(this.bufferLines, Integer.hashCode(this.waitTime) * 0x1F, 0x1F), 0x1F);
    }

    @Override  // java.lang.Object
    public String toString() {
        return "LogcatSettings(waitTime=" + this.waitTime + ", bufferLines=" + this.bufferLines + ", bufferBytes=" + this.bufferBytes + ", maxFileSize=" + this.maxFileSize + ')';
    }
}
