/*
 * An IllegalStateException that keeps its message in a public field as well as in the superclass.
 */
package com.vk.superapp.api.internal.oauthrequests;

public final class OAuthStateException extends IllegalStateException {
    public final String message;

    public OAuthStateException(String str) {
        super(str);
        this.message = str;
    }

    @Override
    public final String getMessage() {
        // Returns the stored field, which holds the same string that was passed to the superclass.
        return this.message;
    }
}
