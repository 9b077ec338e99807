/*
 * Runs one of two startup jobs, chosen by taskType. Job 0 takes the exchange-token provider, which
 * must be an ExchangeTokenRepositoryImpl for the cast to succeed. Under that repository's lock, it
 * refreshes exchange tokens and then updates the token of each stored user id. It does so only
 * when at least one id is valid, a config is set and exchangeLatch is above zero, and then counts
 * the latch down. Every other taskType fetches the API bridge and clears the AuthResultCallbacks
 * callback. A null provider makes job 0 do nothing, including no countdown.
 */
package com.vk.auth.main;

import com.vk.auth.exchangetoken.ExchangeTokenProvider;
import com.vk.auth.exchangetoken.ExchangeTokenRefresher;
import com.vk.auth.exchangetoken.ExchangeTokenRepositoryImpl;
import com.vk.auth.internal.AuthLibBridge;
import com.vk.dto.common.id.UserId;
import com.vk.dto.common.id.UserIdKt;
import com.vk.superapp.bridges.AuthResultCallbacks;

import api.request.SuperappBridgeHelper;

import java.util.List;

public final class AuthStartupTask implements Runnable {
    public final int taskType;

    public AuthStartupTask(int i) {
        this.taskType = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                ExchangeTokenProvider exchangeTokenProvider = AuthLibBridge.getExchangeTokenProvider();
                if (exchangeTokenProvider != null) {
                    ExchangeTokenRepositoryImpl repository = (ExchangeTokenRepositoryImpl) exchangeTokenProvider;
                    synchronized (repository) {
                        // The latch is released on every path, including failures.
                        try {
                            List<UserId> userIds = repository.getUserIds();
                            boolean hasValidUserId = false;
                            for (UserId userId : userIds) {
                                if (UserIdKt.isValid(userId)) {
                                    hasValidUserId = true;
                                    break;
                                }
                            }
                            // Because getCount() is read under the lock, once a run has brought
                            // the latch to zero, later runs skip the refresh and only count down
                            // again.
                            if (hasValidUserId && AuthLibBridge.getConfig() != null && repository.exchangeLatch.getCount() != 0L) {
                                new ExchangeTokenRefresher(repository.tokenService.getValue(), repository).refresh();
                                // The ids are read again instead of reusing userIds, so the loop
                                // sees the list as it stands after refresh().
                                for (UserId userId : repository.getUserIds()) {
                                    repository.updateUserToken(userId);
                                }
                            }
                        } finally {
                            repository.exchangeLatch.countDown();
                        }
                    }
                }
                return;
            default:
                SuperappBridgeHelper.getApiBridge();
                AuthResultCallbacks.setCallback(null);
                return;
        }
    }
}
