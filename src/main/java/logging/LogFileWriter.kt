package logging

import com.vk.log.internal.utils.FileManager
import com.vk.log.settings.FileLoggerSettings
import java.util.concurrent.ExecutorService

/**
 * Writes log records to [filePath]; queued writes run on [executor].
 */
abstract class LogFileWriter(val fileManager: FileManager) {

    class Header(val text: Text)

    class Text(private val lines: String) {
        fun build() = StringBuilder(lines)
    }

    var settings: FileLoggerSettings? = null
    var filePath: String = ""
    var executor: ExecutorService? = null
    val monitor = Any()

    abstract val isOpen: Boolean

    abstract fun open()

    abstract fun close()

    abstract fun write(msg: String, sync: Boolean)

    fun canWrite(): Boolean = isOpen

    fun executor(): ExecutorService = executor!!

    /** The header lines of the settings, written at the top of a new file. */
    fun header() = Header(Text(settings?.headers?.text().orEmpty()))
}
