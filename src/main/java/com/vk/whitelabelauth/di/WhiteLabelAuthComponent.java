/*
 * A DI component that exposes a WhiteLabelAuthService. The nested provider supplies a DEFAULT
 * component, which fetches the service from the companion's default-service holder on each call,
 * and a factory method that builds a new WhiteLabelAuthModule every time.
 */
package com.vk.whitelabelauth.di;

import com.vk.di.component.DiComponent;

public interface WhiteLabelAuthComponent extends DiComponent {

    WhiteLabelAuthService provideService();

    final class WhiteLabelAuthProvider {
        public static final WhiteLabelAuthComponent DEFAULT = new WhiteLabelAuthComponent() {
            @Override
            public WhiteLabelAuthService provideService() {
                // Dereferences Companion first, so a null companion throws NullPointerException
                // before the holder is read.
                WhiteLabelAuthService.Companion.getClass();
                return (WhiteLabelAuthService) WhiteLabelAuthService.Companion.getDefaultService().getValue();
            }
        };

        public static WhiteLabelAuthModule createModule() {
            return new WhiteLabelAuthModule();
        }
    }
}
