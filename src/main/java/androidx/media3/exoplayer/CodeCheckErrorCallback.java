package androidx.media3.exoplayer;

import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import authresults.AuthResults;

import com.vk.auth.base.BaseAuthPresenter;
import com.vk.auth.commonerror.delegate.CommonErrorDelegate;
import com.vk.auth.loginconfirmation.LoginConfirmationFragment;
import com.vk.auth.verification.base.BaseCheckPresenter;
import com.vk.auth.verification.base.VerificationPresenter;
import com.vk.core.extensions.ViewExtKt;

/**
 * Each method casts target to its own type, so only the matching method may be called on an
 * instance.
 *
 * The scroll callback's interface (a two-argument NestedScrollView callback) is in no library, so
 * [a] is a plain method. Its guava graph function was guava's own code and is left to guava.
 */
public final class CodeCheckErrorCallback implements CommonErrorDelegate.Callback {
    public final Object target;

    public CodeCheckErrorCallback(Object target) {
        this.target = target;
    }

    public void a(final NestedScrollView nestedScrollView, final int i) {
        final LoginConfirmationFragment fragment = (LoginConfirmationFragment) this.target;
        // Zero and negative values hide the shadow; any positive value shows it.
        final boolean z = i <= 0;
        final ImageView shadow = fragment.shadow;
        // the shadow is shown once the content is scrolled away from the top
        ViewExtKt.setVisible(shadow, !z);
    }

    @Override
    public void onResult(final AuthResults.AuthResult result) {
        final BaseAuthPresenter presenter = (BaseCheckPresenter) this.target;
        final VerificationPresenter view = (VerificationPresenter) presenter.getView();
        // When presenter.a is null the result is dropped.
        if (view != null) {
            VerificationPresenter.DefaultImpls.verifyCode(view, (String) result.getValue(), false, true, 2);
        }
    }
}
