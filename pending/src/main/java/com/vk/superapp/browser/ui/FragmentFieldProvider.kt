/*
 * Function object that returns, on each call, the value held by the fragment's required params.
 */
package com.vk.superapp.browser.ui

class FragmentFieldProvider(
    private val fragment: VKPaySuperAppFragment
) : () -> Any? {
    override fun invoke(): Any? {
        return fragment.requireParams().value
    }
}
