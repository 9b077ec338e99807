/*
 * Declares an empty generic final holder class with one type parameter and no members.
 */
package com.vk.auth.ui.fastloginbutton;

public final class FastLoginButtonHolder<V> {
}
