package player

/**
 * The player a video sink's events come from.
 */
class VideoSinkHost
