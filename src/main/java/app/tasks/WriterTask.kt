package app.tasks

/**
 * A log writer's background task: [kind] says which, [writer] is the writer it runs for. The logcat
 * writer keeps one (kind 1); nothing runs it.
 */
class WriterTask(val kind: Int, val writer: Any)
