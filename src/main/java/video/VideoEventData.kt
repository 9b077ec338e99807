package video

/**
 * A video frame event a mini app's player hands on.
 */
class VideoEventData
