/*
 * Function object that passes each Int it receives to the presenter's onItemSelected.
 */
package com.vk.auth.createvkemail

class PresenterIntSetter(val presenter: CreateVkEmailPresenter) : (Int) -> Unit {
    override fun invoke(value: Int) {
        presenter.onItemSelected(value)
    }
}
