package com.vk.whitelabelauth.di;

import component.FeatureComponent;

public interface WhiteLabelAuthComponent extends FeatureComponent {

    WhiteLabelAuthService provideService();

    final class WhiteLabelAuthProvider {
        /**
         * Shared process-wide component. Each call returns whatever Companion.defaultService
         * holds, cast to WhiteLabelAuthService.
         */
        public static final WhiteLabelAuthComponent DEFAULT = new WhiteLabelAuthComponent() {
            @Override
            public WhiteLabelAuthService provideService() {
                WhiteLabelAuthService.Companion.getClass();
                return (WhiteLabelAuthService) WhiteLabelAuthService.Companion.defaultService.getValue();
            }
        };

        public static WhiteLabelAuthModule createModule() {
            return new WhiteLabelAuthModule();
        }
    }
}
