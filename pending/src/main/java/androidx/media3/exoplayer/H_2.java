/*
 * Holds one target object for several callback interfaces; each method casts target to its own
 * type, so an instance works only through the method whose type matches the target it was built
 * with. Most methods just forward to the target, while b turns an input-content request into a
 * ContentInfoCompat handed to the target view.
 */
package androidx.media3.exoplayer;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.media3.common.Player;

import b1.n_2;

public final class H_2 implements n_2.a_2, com.google.common.base.f_2, p8.a_2, okhttp3.l_2.b_2, y0.b_2.c_2 {
    public final Object target;

    public H_2(Object target) {
        this.target = target;
    }

    @Override
    public int a() {
        com.vk.auth.enteremail.binding.g binding = (com.vk.auth.enteremail.binding.g) this.target;
        return binding.J.e;
    }

    @Override
    public Object apply(final Object obj) {
        return ((com.google.common.graph.J_2) this.target).b(obj);
    }

    @Override
    public boolean b(final y0.c_2 contentInfoCompat, final int i, Bundle bundle) {
        // The permission call and the extra run only from API 25 and only when bit 1 of the flags
        // is set; otherwise the bundle passes through unchanged.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                contentInfoCompat.a.b();
            } catch (Exception e) {
                // If the permission call throws, the failure is logged and false is returned, so
                // nothing is passed to the view.
                Ca.d_2.D("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            final Parcelable parcelable = (Parcelable) contentInfoCompat.a.c();
            // The caller's bundle is copied rather than changed before the extra is added; a null
            // bundle becomes an empty one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        final y0.c_2.c_3 info = contentInfoCompat.a;
        // Returns true only when the view call returns null.
        return androidx.core.view.Y_2.i((View) this.target, new ContentInfoCompat.Builder(new ClipData(info.getDescription(), new ClipData.Item(info.a())), 2).setLinkUri(info.l()).setExtras(bundle).build()) == null;
    }

    public okhttp3.l_2 c(okhttp3.d_2 call) {
        return (okhttp3.l_2) this.target;
    }

    @Override
    public void invoke(final Object obj) {
        // Passes the target's g flag to the listener's F.
        Player.c_2 listener = (Player.c_2) obj;
        z0_2 info = (z0_2) this.target;
        boolean value = info.g;
        listener.F(info.g);
    }
}
