/*
 * Stripper function that returns its input string unchanged, applying no filtering.
 */
package com.vk.log

class IdentityStripper : (String) -> String {

    override fun invoke(unstripped: String): String = unstripped
}
