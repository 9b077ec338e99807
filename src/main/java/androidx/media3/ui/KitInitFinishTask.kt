package androidx.media3.ui

/**
 * The last step the host app submits at the kit's start (ThisApp.initVK: kind 2 with the
 * application). What that step does can't be told from the sources, so it runs nothing here.
 */
class KitInitFinishTask(val kind: Int, val target: Any?) : Runnable {
    override fun run() = Unit
}
