package com.vk.superapp.browser.internal.ui.menu.action;

import androidx.annotation.NonNull;

import com.vk.core.util.Screen;
import com.vk.superapp.api.dto.app.WebApiApplication;
import com.vk.superapp.browser.internal.ui.menu.action.ActionMenuItem.BannerItem;
import com.vk.superapp.browser.internal.ui.menu.action.ActionMenuItem.HeaderItem;
import com.vk.superapp.browser.internal.ui.menu.action.ActionMenuItem.HorizontalActionsItem;
import com.vk.superapp.browser.internal.ui.menu.action.ActionMenuItem.OtherActionsItem;
import com.vk.superapp.browser.internal.ui.menu.action.ActionMenuItem.RecommendationsItem;

import java.util.ArrayList;
import java.util.List;

import banners.PersonalBannerData;
import kotlin.collections.q_2;
import kotlin.collections.w_2;
import kotlin.collections.y_2;
import lists.ItemList;
import app.viewtarget.ToggleSetting;
import app.util2.CoreUtils;

public final class AlternateActionListBuilder implements ActionListBuilder {

    public static final int iconSize = Screen.dp(36);

    @NonNull
    @Override
    public ArrayList<ActionMenuItem> buildActions(@NonNull final ActionMenuState state) {
        final WebApiApplication app = state.app;
        // Header row. app.icon and the image returned for iconSize must be non-null, since both
        // are dereferenced.
        final List first = CoreUtils.wrapAsList(
                new HeaderItem(
                        app.title,
                        app.icon.getImageByWidth(iconSize).url,
                        app.isGame()
                )
        );

        List second;
        final List<RecommendationItem> recommendations = state.recommendations;
        // The recommendations row appears only for a non-null, non-empty list.
        if (recommendations != null && !recommendations.isEmpty()) {
            second = CoreUtils.wrapAsList(new RecommendationsItem(state.groupName, recommendations));
        } else {
            second = y_2.a;
        }

        // Items are appended to this list below, so it must accept add. Share comes first here,
        // unlike the main builder, and there is no recommended toggle.
        final List customActions = q_2.D(new HorizontalAction[]{
                HorizontalAction.SHARE,
                (HorizontalAction) state.favoritesToggle.getValue()
        });

        // Home sits in the horizontal row in this layout, so the builder below never adds it.
        if (state.isFavorite) {
            customActions.add(HorizontalAction.HOME);
        }

        final ToggleSetting settingsToggle = state.settingsToggle;
        // The settings action is shown only when a toggle is set. Its value is added without a
        // cast.
        if (settingsToggle != null) {
            customActions.add(settingsToggle.getValue());
        }

        // The second argument is true exactly when a personal banner exists.
        final HorizontalActionsItem horizontalActions = new HorizontalActionsItem(customActions, state.personalBanner != null);
        // Recommendations sit between the header and the horizontal actions, the reverse of the
        // main builder.
        final List<ActionMenuItem> withActions = w_2.q0(CoreUtils.wrapAsList(horizontalActions), w_2.q0(second, first));

        List fourth;
        final PersonalBannerData banner = state.personalBanner;
        if (banner != null) {
            fourth = CoreUtils.wrapAsList(new BannerItem(banner));
        } else {
            fourth = y_2.a;
        }

        final List<ActionMenuItem> withBanner = w_2.q0(fourth, withActions);

        List fifth = app.canAddToProfile
                ? CoreUtils.wrapAsList(new OtherActionsItem((OtherAction) state.addToProfileToggle.getValue(),
                state.isNotified && state.isEnabled))
                : y_2.a;

        List sixth;
        // Badges need isBadgesAllowed present, a game app and no fullscreen. The flag is true only
        // for an enabled owner.
        if (app.isBadgesAllowed != null && app.isGame() && !app.isFullscreen()) {
            final OtherActionsItem badgesItem = new OtherActionsItem((OtherAction) state.badgesToggle.getValue(),
                    state.isOwner && state.isEnabled);
            sixth = CoreUtils.wrapAsList(badgesItem);
        } else {
            sixth = y_2.a;
        }

        final List sixtyFirst =
                (app.isFullscreen() || app.isGame())
                        ? CoreUtils.wrapAsList(new OtherActionsItem((OtherAction) state.faveToggle.getValue(), false))
                        : y_2.a;

        // Same order as the main builder minus home: copy, fave, notifications, add-to-profile,
        // badges, report, clear cache, debug, delete.
        final ItemList<ActionMenuItem> builder = new ItemList<>();
        builder.addAll(y_2.a);
        builder.add(new OtherActionsItem(OtherAction.COPY, false));
        builder.addAll(sixtyFirst);
        builder.add(new OtherActionsItem((OtherAction)state.notificationsToggle.getValue(), false));
        builder.addAll(fifth);
        builder.addAll(sixth);
        builder.add(new OtherActionsItem(OtherAction.REPORT, false));
        builder.add(new OtherActionsItem(OtherAction.CLEAR_CACHE, false));
        builder.addAll(
                app.isDebugAvailable
                        ? CoreUtils.wrapAsList(new OtherActionsItem((OtherAction) state.debugItemToggle.getValue(), false))
                        : y_2.a
        );
        builder.add(new OtherActionsItem((OtherAction) state.deleteToggle.getValue(), false));

        // The builder items are outermost, after the header, recommendations, horizontal actions
        // and banner.
        return w_2.q0(CoreUtils.toImmutableList(builder), withBanner);
    }

}
