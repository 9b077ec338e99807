/*
 * One object fills three callback roles: a type-testing predicate, a codec ranker that scores
 * codecs by name, and a listener event. The kind field is read only by invoke, and accepts and
 * rankCodec ignore it; appendAll is a standalone static helper.
 */
package androidx.compose.runtime;

public final class KindDispatcher implements functions.Predicate, util.ListenerSet.Event, mediacodec.MediaCodecUtil.ScoreProvider {
    public final int kind;

    public KindDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accepts(Object obj) {
        // True only for instances of com.vk.search.d_2, and null gives false because instanceof
        // rejects null.
        return obj instanceof com.vk.search.d_2;
    }

    @Override
    public final int rankCodec(Object obj) {
        String str = ((mediacodec.CodecInfo) obj).name;
        // Google and Android software codecs rank first; the raw MTK audio decoder ranks last before API 26.
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        int sdkInt = util.Util.SDK_INT;
        return (sdkInt < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
    }

    @Override
    public final void invoke(Object obj) {
        // Every kind only checks that the listener is not null.
        switch (this.kind) {
            case 2:
                ((analytics.AnalyticsListener) obj).getClass();
                return;
            default:
                ((analytics.AnalyticsListener) obj).getClass();
                return;
        }
    }

    /**
     * Appends the int in decimal and then the string, and returns the builder's whole contents,
     * including any earlier text; for example, an empty builder with 5 and "x" gives "5x".
     */
    public static String appendAll(StringBuilder sb, int listener, String handler) {
        sb.append(listener);
        sb.append(handler);
        return sb.toString();
    }

    /**
     * Sets kind to 2, which selects the case 2 branch of invoke.
     */
    public KindDispatcher(analytics.AnalyticsListener.EventTime eventTime, int value) {
        this.kind = 2;
    }

    /**
     * Sets kind to 3, which invoke handles in its default branch.
     */
    public KindDispatcher(analytics.AnalyticsListener.EventTime eventTime, androidx.media3.common.g data) {
        this.kind = 3;
    }
}
