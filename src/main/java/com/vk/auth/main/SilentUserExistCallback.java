/*
 * Combines boolean answers from several checks into one result. Each invoke() lowers pending, and
 * the call that brings it to exactly zero logs the result and passes found to callback. found only
 * ever turns true, so found is true if any answer was true, whatever their order.
 */
package com.vk.auth.main;

import com.vk.superapp.core.utils.VKCLogger;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SilentUserExistCallback implements Function1 {
    public final Function1<Boolean, Unit> callback;
    public boolean found;
    public int pending;

    public SilentUserExistCallback(ArrayList arrayList, Function1 function1) {
        this.callback = function1;
        // One answer is expected per list element plus one more: a list of 2 needs 3 calls, and a
        // null or empty list needs 1.
        this.pending = (arrayList != null ? arrayList.size() : 0) + 1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        if ((Boolean) obj) {
            found = true;
        }
        int i = pending - 1;
        pending = i;
        // Calls after zero drive pending negative and never report again; a null callback still
        // logs.
        if (i == 0) {
            VKCLogger vKCLogger = VKCLogger.INSTANCE;
            String message = "checkSilentUserExist, result=" + this.found;
            vKCLogger.getClass();
            vKCLogger.logDebug(message);
            Function1<Boolean, Unit> function1 = this.callback;
            if (function1 != null) {
                function1.invoke(this.found);
            }
        }
        return Unit.INSTANCE;
    }
}
