/*
 * Wraps the requester in a BringIntoViewRequesterElement and passes it to the modifier's b0.
 */
package androidx.compose.foundation.relocation;

import androidx.compose.ui.g;

public final class d_2 {
    public static final g a(g modifier, b_2 requester) {
        return modifier.b0(new BringIntoViewRequesterElement(requester));
    }
}
