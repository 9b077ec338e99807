package androidx.media3.exoplayer;

import androidx.media3.common.Player;

import b1.n_2;

import com.vk.auth.base.BaseAuthPresenter;
import com.vk.auth.loginconfirmation.VkLoginConfirmationPresenter;
import com.vk.auth.loginconfirmation.VkLoginConfirmationStatusType;

/**
 * Each method casts target to its own type, so only the matching method may be called on an
 * instance.
 */
public final class N_2 implements n_2.a_2, com.vk.auth.commonerror.delegate.d_2.a_2, io.sentry.F0_2 {
    public final Object target;

    public N_2(Object target) {
        this.target = target;
    }

    /**
     * Overwrites any earlier value of a with scope.z().
     */
    @Override
    public void d(final io.sentry.J_2 scope) {
        ((kotlin.jvm.internal.K_2) this.target).a = scope.z();
    }

    @Override
    public void e(final O7.a_2.c_2 result) {
        final BaseAuthPresenter presenter = (VkLoginConfirmationPresenter) this.target;
        final com.vk.auth.loginconfirmation.c_2 view = (com.vk.auth.loginconfirmation.c_2) presenter.a;
        // The result is ignored; the view always gets UNKNOWN_CONFIRMATION, and nothing happens
        // when presenter.a is null.
        if (view != null) {
            view.Y1(VkLoginConfirmationStatusType.UNKNOWN_CONFIRMATION);
        }
    }

    @Override
    public void invoke(final Object obj) {
        ((Player.c_2) obj).j0(((X_2) this.target).O);
    }
}
