/*
 * Models a subscription outcome as one of two nested subclasses: Idle, a single shared instance,
 * or Success, carrying a subscription id. Idle keeps identity equality, which fits because only
 * INSTANCE is ever created. Success compares by value, so two results with the same id are equal
 * and share a hash code.
 */
package com.vk.superapp.api.internal.requests.app;

public abstract class AppSubscriptionResult {

    public static final class Idle extends AppSubscriptionResult {
        /**
         * Only this instance exists, so callers can compare with == or instanceof.
         */
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Success extends AppSubscriptionResult {
        public final int subscriptionId;

        public Success(int i) {
            this.subscriptionId = i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                // For example, new Success(5).equals(new Success(5)) is true, while new
                // Success(5).equals(Idle.INSTANCE) is false because of the instanceof check.
                return (obj instanceof Success) && this.subscriptionId == ((Success) obj).subscriptionId;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns the int itself, so Success(5) hashes to 5, which stays
            // consistent with equals.
            return Integer.hashCode(this.subscriptionId);
        }

        @Override
        public final String toString() {
            return "Success(subscriptionId=" + this.subscriptionId + ")";
        }
    }
}
