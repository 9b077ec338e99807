package androidx.work.impl;

/**
 * The launch time that names the queue-tracking work now running ("QUEUE_GAME_WORK_NAME" + it).
 * The queue screen sets it when it starts tracking; the worker and the cancel service read it.
 */
public final class CurrentQueueWork {
    public static String launchTime = "";

    private CurrentQueueWork() {
    }
}
