package com.vk.auth.existingprofile

import android.view.View
import com.vk.auth.restore.RestoreNavValue
import restore.RestoreReason

internal abstract class ExistingProfileNeedPasswordFragment : ExistingProfileBaseFragment() {
    private class RestoreClickListener(private val fragment: ExistingProfileNeedPasswordFragment) :
        (View) -> Unit {
        override fun invoke(v: View) {
            val presenter = fragment.presenter as ExistingProfilePresenter

            // A true result means white-label auth was started instead, so restore is opened only
            // when that path is unavailable.
            if (!presenter.authWithWhiteLabelInput()) {
                val initialLogin = presenter.initialLogin

                presenter.getAuthRouter().openRestore(
                    RestoreReason.RestoreLoginEvent(
                        initialLogin,
                        presenter.getSignUpData().sid,
                        RestoreNavValue.REG_SCREEN
                    )
                )
            }
        }
    }

    private class ScrollToBottomAction(private val fragment: ExistingProfileNeedPasswordFragment) :
        () -> Unit? {
        override fun invoke(): Unit? {
            // With no scroll view this returns null and does nothing; otherwise it scrolls to the
            // login button's bottom edge.
            return fragment.scrollView?.scrollTo(0, fragment.loginButton.bottom)
        }
    }
}
