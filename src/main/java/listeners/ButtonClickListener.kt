package listeners

/**
 * A modal sheet's button press; which is -1 positive, -2 negative, -3 more, -4/-5 the alternate
 * texts of the positive/negative button.
 */
fun interface ButtonClickListener {
    fun onButtonClick(which: Int)
}
