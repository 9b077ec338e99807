package ui.fontscale

/**
 * Converts font sizes between sp and dp.
 */
interface FontConverter {
    fun dpToSp(dpValue: Float): Float

    fun spToDp(spValue: Float): Float
}
