package androidx.media3.exoplayer;

import androidx.media3.common.Player;

import b1.n_2;

import com.vk.auth.base.BaseAuthPresenter;
import com.vk.auth.entername.EnterProfilePresenter;

import io.sentry.android.navigation.SentryNavigationListener;

/**
 * Each method casts target to its own type, so only the matching method may be called on an
 * instance.
 */
public final class S_2 implements n_2.a_2, com.vk.auth.commonerror.delegate.d_2.a_2, io.sentry.F0_2 {
    public final Object target;

    public S_2(Object target) {
        this.target = target;
    }

    @Override
    public void d(final io.sentry.J_2 scope) {
        // The new object receives both the listener and the scope.
        scope.s(new io.sentry.android.navigation.b_2((SentryNavigationListener) this.target, scope));
    }

    @Override
    public void e(final O7.a_2.c_2 result) {
        final BaseAuthPresenter presenter = (EnterProfilePresenter) this.target;
        final com.vk.auth.entername.e_2 view = (com.vk.auth.entername.e_2) presenter.a;
        // When presenter.a is null the result is dropped; otherwise its a value goes to the view.
        if (view != null) {
            view.a1(new com.vk.auth.entername.d_2(result.a));
        }
    }

    @Override
    public void invoke(final Object obj) {
        ((Player.c_2) obj).B(((z0_2) this.target).n);
    }
}
