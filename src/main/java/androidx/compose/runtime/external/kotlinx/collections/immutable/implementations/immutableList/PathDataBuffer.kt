package androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList

/**
 * The float buffer that AndroidVectorParser keeps for the path data it reads.
 */
class PathDataBuffer {
    var values: FloatArray = FloatArray(0)
}
