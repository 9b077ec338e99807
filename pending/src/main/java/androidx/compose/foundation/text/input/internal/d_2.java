/*
 * Holds the collaborators of an editable text field and, each time a is called with an EditorInfo,
 * builds a fresh input connection from them. The state, selection handler, input-action callback,
 * content receiver, input session, undo manager and focus listener go into one session object. The
 * editor info is filled through N_2.a from the state's current text, its selection, the IME
 * options and, only when a content receiver exists, the MIME types in f_2.a. The fields are final
 * and set only by the constructor, so every connection one instance makes shares the same objects.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.compose.ui.platform.W0_2;
import androidx.compose.ui.platform.p0;

import kotlin.jvm.functions.Function1;

public final class d_2 implements p0 {
    public final androidx.compose.foundation.content.internal.b_2 c;
    public final z_2 f;
    public final o_2 d;
    /**
     * Stored as a Function1, but a casts it back to TextFieldDecoratorModifierNode$b$a$a, which
     * the constructor's parameter type guarantees.
     */
    public final Function1 e;
    public final androidx.compose.ui.text.input.o_2 b;
    public final R0_2 g;
    public final S0_2 a;
    public final W0_2 h;

    public d_2(S0_2 state, androidx.compose.ui.text.input.o_2 imeOptions, androidx.compose.foundation.content.internal.b_2 contentReceiver, o_2 selectionHandler, TextFieldDecoratorModifierNode$b$a$a onInputAction, z_2 inputSession, R0_2 undoManager, W0_2 focusListener) {
        this.a = state;
        this.b = imeOptions;
        this.c = contentReceiver;
        this.d = selectionHandler;
        this.e = onInputAction;
        this.f = inputSession;
        this.g = undoManager;
        this.h = focusListener;
    }

    @Override
    final public InputConnection a(EditorInfo editorInfo) {
        final S0_2 state = this.a;
        new AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$3$1(state);
        final TextFieldDecoratorModifierNode$b$a$a onInputAction = (TextFieldDecoratorModifierNode$b$a$a) this.e;
        final R0_2 undoManager = this.g;
        AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$b session = new AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$b(state, this.d, onInputAction, this.c, this.f, undoManager, this.h);
        androidx.compose.ui.text.input.o_2 imeOptions = this.b;
        androidx.compose.foundation.content.internal.b_2 contentReceiver = this.c;
        androidx.compose.foundation.text.input.f_2 text = state.c();
        long selection = state.c().b;
        // Stays null without a content receiver, so N_2.a receives null in place of f_2.a.
        String[] mimeTypes = null;
        if (contentReceiver != null) {
            mimeTypes = f_2.a;
        }
        N_2.a(editorInfo, text, selection, imeOptions, mimeTypes);
        return new StatelessInputConnection(session, editorInfo);
    }
}
