/*
 * Small tagged value where kind tells what value holds, and the constructor picks both: a wrapped
 * AppObject for 0, a string for 3, a main-looper Handler for 2, and a SyncedSubject around a fresh
 * PlainSubject for any other int passed in. toString treats kind 3 specially and falls back to the
 * default Object form otherwise.
 */
package com.vk.superapp.browser.internal.cache;

import android.os.Handler;
import android.os.Looper;

import reactive.PlainSubject;
import reactive.SyncedSubject;

import text.StringBuilderHelper;

public final class TaggedValue {
    public final int kind;
    public final Object value;

    public TaggedValue(AppCacheStore.AppObject flag) {
        this.kind = 0;
        this.value = new AppObjectWrapper(flag);
    }

    public TaggedValue(String value) {
        this.kind = 3;
        this.value = value;
    }

    public TaggedValue(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                Looper looper = Looper.getMainLooper();
                this.value = new Handler(looper);
                break;
            default:
                PlainSubject source = new PlainSubject<>();
                value = new SyncedSubject<>(source);
                break;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3:
                // Kind 3 is the only case that casts value, here to String, before bracketing it
                // between '<' and '>'.
                String fileName = (String) this.value;
                return StringBuilderHelper.appendAndBuild(new StringBuilder("<"), fileName, '>');

            default:
                return super.toString();
        }
    }
}
