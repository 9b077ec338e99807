package ru.evlatix.common.logger.mode

/**
 * Log levels from the most to the least talkative; a message passes when its level's weight is at
 * least the current level's.
 */
enum class LogLevel(val weight: Int) {
    VERBOSE(0),
    DEBUG(1),
    INFO(2),
    WARN(3),
    ERROR(4),
}
