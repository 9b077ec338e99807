/*
 * Wraps three platform calls: setting people on a shortcut builder, creating a RenderNode named
 * "Compose", and setting system gesture insets on a window insets builder.
 */
package androidx.compose.ui.graphics;

import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class ComposeNodeHelper {
    public static void setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static RenderNode createComposeRenderNode() {
        // The name only labels the node for debugging tools.
        return new RenderNode("Compose");
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}
