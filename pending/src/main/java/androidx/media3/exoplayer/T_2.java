package androidx.media3.exoplayer;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.media3.common.Player;

import b1.n_2;

import com.google.common.graph.r_2;
import com.vk.core.util.u_2;

import java.util.List;

/**
 * Each method casts target to its own type, so only the matching method may be called.
 */
public final class T_2 implements n_2.a_2, x3.b_2.a_2, com.google.common.base.f_2, com.my.tracker.obfuscated.f0_2.c_2,
        u_2.a_2 {
    public final Object target;

    public T_2(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(final Object obj) {
        return new r_2.b_2<>(obj, this.target);
    }

    @Override
    public Object D() {
        return ((com.google.android.datatransport.runtime.scheduling.persistence.b_2) this.target).n();
    }

    @Override
    public void invoke(final Object obj) {
        ((Player.c_2) obj).m0(((z0_2) this.target).k());
    }

    @Override
    public void a(final List list) {
        ((com.my.tracker.obfuscated.o0_2) this.target).b(list);
    }

    public void b() {
        final com.vk.core.snackbar.e_2 snackbar = (com.vk.core.snackbar.e_2) this.target;
        final View view = snackbar.a;
        // The distance is the view height plus b, e.g. height 120 and b 16 give 136.
        final float height = view.getHeight() + snackbar.b;
        // When c is set the view moves up (negative) instead of down.
        float translation = snackbar.c ? -height : height;
        // Made visible before the animation starts so the movement can be seen.
        view.setVisibility(0);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{0.0F, translation});
        animator.addListener(snackbar.new b_2(4));
        animator.addListener(snackbar.new a_2(snackbar.e));
        animator.setDuration(200L);
        animator.setInterpolator(com.vk.core.snackbar.e_2.j);
        // Stored in g before start so the running animator can be reached from the snackbar.
        snackbar.g = animator;
        animator.start();
    }
}
