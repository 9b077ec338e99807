/*
 * Walks a CharSequence from index 0 up to endIndex through the java.text.CharacterIterator
 * interface. It keeps index within 0 to endIndex and returns DONE whenever index sits on endIndex.
 */
package app.text

import java.text.CharacterIterator

class CharSequenceIterator(
    @JvmField val text: CharSequence,
    @JvmField val endIndex: Int,
) : CharacterIterator, Cloneable {

    @JvmField
    val beginIndex: Int = 0

    @JvmField
    var index = 0

    /**
     * Object.clone makes a shallow copy, so clones share text but move their own index.
     */
    override fun clone(): Any = try {
        super<Cloneable>.clone()
    } catch (e: CloneNotSupportedException) {
        throw InternalError()
    }

    override fun current(): Char = if (index == endIndex) CharacterIterator.DONE else text[index]

    override fun first(): Char {
        index = beginIndex
        return current()
    }

    override fun getBeginIndex(): Int = beginIndex

    override fun getEndIndex(): Int = endIndex

    override fun getIndex(): Int = index

    /**
     * An empty range leaves index at endIndex and returns DONE without reading text.
     */
    override fun last(): Char = if (beginIndex == endIndex) {
        index = endIndex
        CharacterIterator.DONE
    } else {
        index = endIndex - 1
        text[index]
    }

    override fun next(): Char {
        index += 1
        return if (index >= endIndex) {
            index = endIndex
            CharacterIterator.DONE
        } else {
            text[index]
        }
    }

    /**
     * At the start, previous returns DONE without moving, while next past the end clamps index
     * back to endIndex.
     */
    override fun previous(): Char = if (index <= beginIndex) {
        CharacterIterator.DONE
    } else {
        index -= 1
        text[index]
    }

    override fun setIndex(position: Int): Char {
        require(position <= endIndex && beginIndex <= position) { "invalid position" }
        index = position
        return current()
    }
}
