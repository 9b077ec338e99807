/*
 * Creates a RenderNode named "graphicsLayer", and enables TLS session tickets on an SSL socket
 * through the platform SSLSockets class.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class RenderNodeFactory {
    public static RenderNode createGraphicsLayerRenderNode() {
        return new RenderNode("graphicsLayer");
    }

    public static void configureSocket(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
