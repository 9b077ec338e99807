package androidx.compose.runtime;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.vk.dto.common.id.UserId;

import games.my.cloud.feature_onboarding.OnboardingFragment;

/**
 * A single stateless object implementing several unrelated callback interfaces. Here it is the
 * onboarding pager's tab strategy; its other roles were androidx.preference's and media3's
 * listeners, a Guava function and a reply parser of a type no request names, left to those.
 */
public final class MultiCallbackHandler implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int index) {
        OnboardingFragment.configureTab(tab, index);
    }

    /**
     * Computes (hash + handler) * adapter with int overflow wrapping, e.g. hash 10, handler 3,
     * adapter 31 gives 403.
     */
    public static int hashUserKey(UserId listener, int handler, int adapter) {
        int baseHash = listener.hashCode() + handler;
        return baseHash * adapter;
    }

    /**
     * Appends in argument order, e.g. 3, ":", "T", "m" gives "3:Tm".
     */
    public static void appendWithNumber(int number, String format, String tag, String message, StringBuilder builder) {
        builder.append(number);
        builder.append(format);
        builder.append(tag);
        builder.append(message);
    }

    /**
     * Appends obj, first, second, third in that order, and nothing in between.
     */
    public static void appendStrings(StringBuilder builder, String obj, String first, String second, String third) {
        builder.append(obj);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }
}
