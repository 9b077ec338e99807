package androidx.media3.exoplayer;

import authresults.AuthResults;

import com.vk.auth.base.BaseAuthPresenter;
import com.vk.auth.commonerror.delegate.CommonErrorDelegate;
import com.vk.auth.entername.EnterProfilePresenter;
import com.vk.auth.entername.EnterProfileView;
import com.vk.auth.entername.ServerErrorType;

/**
 * The profile screen's end of a handled error: the server's text shows under the birthday field.
 * Its other members, Sentry's navigation scope callback and a media3 player listener event, were
 * those libraries' own code and are left to them.
 */
public final class EnterProfileErrorCallback implements CommonErrorDelegate.Callback {
    public final Object target;

    public EnterProfileErrorCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(final AuthResults.AuthResult result) {
        final BaseAuthPresenter presenter = (EnterProfilePresenter) this.target;
        final EnterProfileView view = (EnterProfileView) presenter.getView();
        // When presenter.a is null the result is dropped; otherwise its a value goes to the view.
        if (view != null) {
            view.onError(new ServerErrorType((String) result.getValue()));
        }
    }
}
