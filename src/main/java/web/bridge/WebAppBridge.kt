package web.bridge

import app.model.AuthData

/** The mini-app auth bridge. */
interface WebAppBridge {
    /** What the auth calls read from the page's bridge: the page's address and the session it runs with. */
    class Callbacks(
        val urlProvider: () -> String?,
        val authDataProvider: () -> AuthData,
    )
}
