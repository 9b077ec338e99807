/*
 * Wraps an okio BufferedSource together with an adjustable chunk limit.
 */
package stream

import okio.BufferedSource

class SourceReader(private val source: BufferedSource) {

    /**
     * The default is 8192 × 32 = 262144.
     */
    var maxChunkSize = DEFAULT_BUFFER_SIZE.toLong() * 32
}
