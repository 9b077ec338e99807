package androidx.compose.runtime;

import androidx.preference.Preference;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.vk.dto.common.id.UserId;
import com.vk.superapp.api.generated.GsonHolder;

import games.my.cloud.feature_onboarding.OnboardingFragment;

import java.lang.reflect.Type;

/**
 * A single stateless object implementing several unrelated callback interfaces.
 */
public final class MultiCallbackHandler implements androidx.core.view.m_2.a_2, Preference.e_2, util.ListenerSet.Event, json.ResponseParser, TabLayoutMediator.TabConfigurationStrategy, com.google.common.base.Function {
    @Override
    public final void a(Preference preference) {
        // The preference argument is not read.
        com.vk.log.L.a();
    }

    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException for other types and NullPointerException for null.
        return ((callbacks.ValueHolder) obj).value;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int index) {
        OnboardingFragment.configureTab(tab, index);
    }

    @Override
    public final Object fetchResponse(com.vk.core.util.f_2 reader) {
        // Gson needs the full generic type here, because the raw class would drop the ResponseData
        // type argument.
        Type params = reflect.ListTypeToken.getParameterized(com.vk.superapp.api.generated.b_2.class, dto.ResponseData.class).type;
        return (dto.ResponseData) ((com.vk.superapp.api.generated.b_2) GsonHolder.a().fromJson(reader, params)).a();
    }

    @Override
    public final void invoke(Object obj) {
        ((analytics.AnalyticsListener) obj).getClass();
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
