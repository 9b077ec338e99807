package androidx.media3.exoplayer;

import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.vk.auth.base.BaseAuthPresenter;
import com.vk.auth.verification.base.BaseCheckPresenter;
import com.vk.auth.verification.base.k_2;
import com.vk.core.extensions.ViewExtKt;

/**
 * Each method casts target to its own type, so only the matching method may be called on an
 * instance.
 */
public final class K_2 implements f0_2.e_2, com.google.common.base.f_2, NestedScrollView.d_2,
        com.vk.auth.commonerror.delegate.d_2.a_2 {
    public final Object target;

    public K_2(Object target) {
        this.target = target;
    }

    @Override
    public void a(final NestedScrollView nestedScrollView, final int i) {
        final com.vk.auth.loginconfirmation.e_2 fragment = (com.vk.auth.loginconfirmation.e_2) this.target;
        // Zero and negative values hide the shadow; any positive value shows it.
        final boolean z = i <= 0;
        final ImageView shadow = fragment.A;
        // the shadow is shown once the content is scrolled away from the top
        ViewExtKt.u(shadow, !z);
    }

    @Override
    public Object apply(final Object obj) {
        // c() is applied to the result of b().
        return ((com.google.common.graph.J_2) this.target).b(obj).c();
    }

    @Override
    public void e(final O7.a_2.c_2 result) {
        final BaseAuthPresenter presenter = (BaseCheckPresenter) this.target;
        final k_2 view = (k_2) presenter.a;
        // When presenter.a is null the result is dropped.
        if (view != null) {
            k_2.a_2.a(view, result.a, false, true, 2);
        }
    }
}
