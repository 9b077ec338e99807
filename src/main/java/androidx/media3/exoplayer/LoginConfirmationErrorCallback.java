package androidx.media3.exoplayer;

import authresults.AuthResults;

import com.vk.auth.base.BaseAuthPresenter;
import com.vk.auth.commonerror.delegate.CommonErrorDelegate;
import com.vk.auth.loginconfirmation.LoginConfirmationView;
import com.vk.auth.loginconfirmation.VkLoginConfirmationPresenter;
import com.vk.auth.loginconfirmation.VkLoginConfirmationStatusType;

/**
 * The login confirmation's end of a handled error. Its other members, Sentry's scope callback and a
 * media3 player listener event, were those libraries' own code and are left to them.
 */
public final class LoginConfirmationErrorCallback implements CommonErrorDelegate.Callback {
    public final Object target;

    public LoginConfirmationErrorCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(final AuthResults.AuthResult result) {
        final BaseAuthPresenter presenter = (VkLoginConfirmationPresenter) this.target;
        final LoginConfirmationView view = (LoginConfirmationView) presenter.getView();
        // The result is ignored; the view always gets UNKNOWN_CONFIRMATION, and nothing happens
        // when presenter.a is null.
        if (view != null) {
            view.showStatus(VkLoginConfirmationStatusType.UNKNOWN_CONFIRMATION);
        }
    }
}
