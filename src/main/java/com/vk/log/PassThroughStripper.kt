/*
 * Stripper that returns the message exactly as given, with no changes.
 */
package com.vk.log

class PassThroughStripper : (String) -> String {

    override fun invoke(unstripped: String): String = unstripped
}
