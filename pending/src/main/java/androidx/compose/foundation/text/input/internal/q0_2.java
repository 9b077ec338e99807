/*
 * Reacts to a cancellation signal by passing C_2.b first to f and then to g on the selection
 * manager's legacy text field state, its d field. Each call checks on its own that the manager and
 * d are non-null, so with either one missing, cancelling does nothing.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class q0_2 implements CancellationSignal.OnCancelListener {
    public final TextFieldSelectionManager a;

    public q0_2(TextFieldSelectionManager selectionManager) {
        this.a = selectionManager;
    }

    @Override
    public final void onCancel() {
        LegacyTextFieldState legacyTextFieldState;
        LegacyTextFieldState legacyTextFieldState2;
        TextFieldSelectionManager textFieldSelectionManager = this.a;
        if (textFieldSelectionManager != null && (legacyTextFieldState2 = textFieldSelectionManager.d) != null) {
            legacyTextFieldState2.f(androidx.compose.ui.text.C_2.b);
        }
        // The second call reads d afresh instead of reusing the value checked above.
        TextFieldSelectionManager textFieldSelectionManager2 = this.a;
        if (textFieldSelectionManager2 != null && (legacyTextFieldState = textFieldSelectionManager2.d) != null) {
            legacyTextFieldState.g(androidx.compose.ui.text.C_2.b);
        }
    }
}
