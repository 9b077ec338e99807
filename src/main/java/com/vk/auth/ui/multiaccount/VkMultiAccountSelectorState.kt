/*
 * Wraps one account model; toString prints it as State(data=...).
 */
package com.vk.auth.ui.multiaccount

import com.vk.superapp.multiaccount.api.AbstractMultiAccountModel

data class VkMultiAccountSelectorState(val data: AbstractMultiAccountModel) {
    override fun toString(): String = "State(data=$data)"
}
