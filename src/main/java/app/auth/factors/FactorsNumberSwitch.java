/*
 * Builds a table, once at class load, from each FactorsNumber ordinal to a fixed case number: 1
 * for ONE_FA and 2 for TWO_FA, whatever the enum's declared order.
 */
package app.auth.factors;

import com.vk.superapp.api.dto.auth.validateaccount.VkAuthValidateAccountResponse;

public final class FactorsNumberSwitch {
    // Maps each FactorsNumber ordinal to its switch case index.
    public static final int[] $SwitchMap$com$vk$superapp$api$dto$auth$validateaccount$VkAuthValidateAccountResponse$NextStep$FactorsNumber;

    static {
        // Sized by the runtime constant count; slots left unassigned stay 0.
        int[] map = new int[VkAuthValidateAccountResponse.NextStep.FactorsNumber.values().length];
        // Catching NoSuchFieldError lets a constant missing at runtime leave its slot 0 instead of
        // failing class initialization.
        try {
            map[VkAuthValidateAccountResponse.NextStep.FactorsNumber.ONE_FA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[VkAuthValidateAccountResponse.NextStep.FactorsNumber.TWO_FA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$vk$superapp$api$dto$auth$validateaccount$VkAuthValidateAccountResponse$NextStep$FactorsNumber = map;
    }
}
