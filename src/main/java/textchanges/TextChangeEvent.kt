package textchanges

/**
 * One change of a text field's text, as the code and phone fields report it: the text after the change.
 */
class TextChangeEvent(val text: CharSequence)
