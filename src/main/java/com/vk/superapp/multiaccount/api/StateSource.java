package com.vk.superapp.multiaccount.api;

import androidx.fragment.app.FragmentManager;

import com.vk.dto.common.id.UserId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The multi-account state a sign-in sheet reads: it opens the account switcher for the current
 * user, hands the switcher's pick on, and opens the sheet that signs in to another account by its
 * exchange token.
 */
public interface StateSource {
    void showSwitcher(UserId currentUserId, Function1<AbstractMultiAccountModel, Unit> onSelected);

    void switchAccount(AbstractMultiAccountModel account);

    void showExchangeTokenBottomSheet(FragmentManager fragmentManager);

    final class StateSourceHolder {
        /**
         * The one shared DefaultStateSource, created when the holder class loads.
         */
        public static final DefaultStateSource INSTANCE = new DefaultStateSource();
    }
}
