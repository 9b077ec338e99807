/*
 * Holds two int memory counters that Gson maps to memory_total_kb and memory_used_kb. equals,
 * hashCode and toString are built over both counters.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class MemoryInfo {
    @SerializedName("memory_total_kb")
    private int memoryTotalKb;
    @SerializedName("memory_used_kb")
    private int memoryUsedKb;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MemoryInfo)) return false;

        MemoryInfo other = (MemoryInfo) o;
        if (this.memoryTotalKb != other.memoryTotalKb) return false;
        if (this.memoryUsedKb != other.memoryUsedKb) return false;
        // This line is reached only when both counters match.
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.memoryTotalKb);
        // With total 4096 and used 1024, the hash is 31*4096+1024 = 128000. Large values wrap
        // around in int arithmetic.
        return (31 * result) + Integer.hashCode(this.memoryUsedKb);
    }

    @Override
    public final String toString() {
        return "MemoryInfo(memoryTotalKb=" + memoryTotalKb + ", memoryUsedKb=" + memoryUsedKb + ")";
    }
}
