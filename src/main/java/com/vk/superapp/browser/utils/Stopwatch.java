/*
 * Reports elapsed milliseconds as the accumulated total plus, only while running, the time since
 * startMillis; for example, 500 accumulated and started 200 ms ago gives 700.
 */
package com.vk.superapp.browser.utils;

public final class Stopwatch {
    public boolean running;
    public long accumulatedMillis;
    public long startMillis;

    public final long elapsedMillis() {
        long elapsed = 0L;
        if (running) {
            elapsed = System.currentTimeMillis() - startMillis;
        }
        return accumulatedMillis + elapsed;
    }
}
