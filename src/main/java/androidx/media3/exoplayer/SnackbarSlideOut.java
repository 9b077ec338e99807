package androidx.media3.exoplayer;

import android.animation.ObjectAnimator;
import android.view.View;

import com.vk.core.snackbar.SlideAnimator;

/**
 * The snackbar's slide-out. (Its other callbacks, a media3 listener event, guava's graph endpoint
 * pair, a datatransport store read and a MyTracker internal hand-off, are those libraries' own code;
 * they hold them. Its interface `com.vk.core.util.u_2.a_2` exists nowhere else, so b() stands as a
 * plain method.)
 */
public final class SnackbarSlideOut {
    public final Object target;

    public SnackbarSlideOut(Object target) {
        this.target = target;
    }

    public void b() {
        final SlideAnimator snackbar = (SlideAnimator) this.target;
        final View view = snackbar.getContentView();
        // The distance is the view height plus b, e.g. height 120 and b 16 give 136.
        final float height = view.getHeight() + snackbar.getExtraOffset();
        // When c is set the view moves up (negative) instead of down.
        float translation = snackbar.getSlideUp() ? -height : height;
        // Made visible before the animation starts so the movement can be seen.
        view.setVisibility(View.VISIBLE);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{0.0F, translation});
        animator.addListener(snackbar.new HideEndListener(4));
        animator.addListener(snackbar.new ShowEndListener(snackbar.getOnDismissAction()));
        animator.setDuration(200L);
        animator.setInterpolator(SlideAnimator.Companion.getSLIDE_INTERPOLATOR());
        // Stored in g before start so the running animator can be reached from the snackbar.
        snackbar.setCurrentAnimator(animator);
        animator.start();
    }
}
