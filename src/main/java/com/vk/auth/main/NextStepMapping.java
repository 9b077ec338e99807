/*
 * Builds a lookup from NextStep ordinal to the case numbers 1 to 5 used by switch statements over
 * NextStep. A constant not listed keeps slot value 0. Each store sits in its own try, so a missing
 * constant leaves that slot at 0 instead of failing class initialization.
 */
package com.vk.auth.main;

import com.vk.superapp.api.dto.auth.validatephoneconfirm.NextStep;

public final class NextStepMapping {
    public static final int[] $SwitchMap$com$vk$superapp$api$dto$auth$validatephoneconfirm$NextStep;

    static {
        // Sized by values().length, so every ordinal is a valid index and unset slots read as 0.
        int[] mapping = new int[NextStep.values().length];
        try {
            mapping[NextStep.AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NextStep.REGISTRATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NextStep.SHOW_WITH_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NextStep.SHOW_WITHOUT_PASSWORD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NextStep.PASSWORD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$vk$superapp$api$dto$auth$validatephoneconfirm$NextStep = mapping;
    }
}
