package androidx.media3.exoplayer;

import androidx.media3.common.Player;

import b1.n_2;

import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse;

import kotlin.jvm.functions.Function1;

/**
 * Each method casts target to its own type, so only the matching method may be called.
 */
public final class U_2 implements n_2.a_2, x3.b_2.a_2, hd.f_2, androidx.media3.exoplayer.source.n_2.a_2 {
    public final Object target;

    public U_2(Object target) {
        this.target = target;
    }

    @Override
    public void invoke(final Object obj) {
        ((Player.c_2) obj).O(((z0_2) this.target).o);
    }

    @Override
    public Object apply(final Object obj) {
        // A non-null result of another type throws ClassCastException here; null passes through.
        return (AccountCheckPasswordResponse) ((Function1) this.target).invoke(obj);
    }

    @Override
    public Object D() {
        return ((com.google.android.datatransport.runtime.scheduling.persistence.c_2) this.target).G();
    }
}
