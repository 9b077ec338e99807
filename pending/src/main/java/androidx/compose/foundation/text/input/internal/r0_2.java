/*
 * On cancellation, calls e on the text state's b.b, clears its b.e field, then hands the state's b
 * content to i_2.a with true and MergeIfPossible undo behaviour.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.input.i_2;
import androidx.compose.foundation.text.input.internal.undo.TextFieldEditUndoBehavior;

public final class r0_2 implements CancellationSignal.OnCancelListener {
    public final S0_2 a;

    public r0_2(S0_2 state) {
        this.a = state;
    }

    @Override
    final public void onCancel() {
        TextFieldEditUndoBehavior textFieldEditUndoBehavior = TextFieldEditUndoBehavior.MergeIfPossible;
        final S0_2 state = this.a;
        i_2 textState = state.a;
        androidx.compose.foundation.text.input.b_2 content = state.b;
        // Both steps on textState.b run before i_2.a, so it sees e already null.
        textState.b.b.e();
        textState.b.e = null;
        i_2.a(textState, content, true, textFieldEditUndoBehavior);
    }
}
