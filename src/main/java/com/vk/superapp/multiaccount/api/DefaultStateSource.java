package com.vk.superapp.multiaccount.api;

import androidx.fragment.app.FragmentManager;

import com.vk.dto.common.id.UserId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds no state: the multi-account switch is off (the component's switcher
 * launcher does nothing too), so there is no switcher to open, no other account to switch to and
 * no exchange-token sheet.
 */
public final class DefaultStateSource implements StateSource {
    @Override
    public void showSwitcher(UserId currentUserId, Function1<AbstractMultiAccountModel, Unit> onSelected) {
    }

    @Override
    public void switchAccount(AbstractMultiAccountModel account) {
    }

    @Override
    public void showExchangeTokenBottomSheet(FragmentManager fragmentManager) {
    }
}
