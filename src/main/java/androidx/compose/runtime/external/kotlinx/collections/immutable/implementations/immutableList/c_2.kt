package androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList

/**
 * The float buffer that AndroidVectorParser keeps for the path data it reads.
 */
class c_2 {
    var a: FloatArray = FloatArray(0)
}
