/*
 * Builds the action menu rows from the menu state in a fixed order: a header with title, icon and
 * game flag, recommendations when any exist, one horizontal action row, a personal banner when
 * present, then a column of other actions ending with delete. Optional rows depend on app and
 * state flags.
 */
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

import banner.PersonalBannerData;
import kotlin.collections.CollectionsKt;
import app.viewtarget.ToggleSetting;

public final class AlternateActionListBuilder implements ActionListBuilder {

    /**
     * Icon width requested for the header, computed once when the class is loaded.
     */
    public static final int iconSize = Screen.dp(36);

    @NonNull
    @Override
    public ArrayList<ActionMenuItem> buildActions(@NonNull final ActionMenuState state) {
        final WebApiApplication app = state.getApp();
        final List first = CollectionsKt.listOf(
                new HeaderItem(
                        app.getTitle(),
                        app.icon.getImageByWidth(iconSize).getUrl(),
                        app.isGame()
                )
        );

        List second;
        final List<RecommendationItem> recommendations = state.getRecommendations();
        // A null or empty recommendation list adds no row; otherwise one row holds the group name
        // and all recommendations.
        if (recommendations != null && !recommendations.isEmpty()) {
            second = CollectionsKt.listOf(new RecommendationsItem(state.getGroupName(), recommendations));
        } else {
            second = CollectionsKt.emptyList();
        }

        // The horizontal row always starts with SHARE and the favourites toggle's value, which
        // must be a HorizontalAction or the cast throws.
        final List customActions = CollectionsKt.mutableListOf(new HorizontalAction[]{
                HorizontalAction.SHARE,
                (HorizontalAction) state.getFavoritesToggle().getValue()
        });

        // HOME is added only for a favourite app, and the settings value only when a settings
        // toggle exists, so the row holds two to four actions.
        if (state.isFavorite()) {
            customActions.add(HorizontalAction.HOME);
        }

        final ToggleSetting settingsToggle = state.getSettingsToggle();
        if (settingsToggle != null) {
            customActions.add(settingsToggle.getValue());
        }

        // The second argument tells the row whether a personal banner exists.
        final HorizontalActionsItem horizontalActions = new HorizontalActionsItem(customActions, state.getPersonalBanner() != null);
        final List<ActionMenuItem> withActions = CollectionsKt.plus(CollectionsKt.plus(first, second), CollectionsKt.listOf(horizontalActions));

        List fourth;
        final PersonalBannerData banner = state.getPersonalBanner();
        if (banner != null) {
            fourth = CollectionsKt.listOf(new BannerItem(banner));
        } else {
            fourth = CollectionsKt.emptyList();
        }

        final List<ActionMenuItem> withBanner = CollectionsKt.plus(withActions, fourth);

        // Add-to-profile is listed only if the app allows it; its flag is true only when the state
        // is both notified and enabled.
        List fifth = app.canAddToProfile
                ? CollectionsKt.listOf(new OtherActionsItem((OtherAction) state.getAddToProfileToggle().getValue(),
                state.isNotified() && state.isEnabled()))
                : CollectionsKt.emptyList();

        List sixth;
        // Badges need a non-null isBadgesAllowed, a game and a non-fullscreen app; their flag is
        // true only for an enabled owner.
        if (app.isBadgesAllowed != null && app.isGame() && !app.isFullscreen()) {
            final OtherActionsItem badgesItem = new OtherActionsItem((OtherAction) state.getBadgesToggle().getValue(),
                    state.isOwner() && state.isEnabled());
            sixth = CollectionsKt.listOf(badgesItem);
        } else {
            sixth = CollectionsKt.emptyList();
        }

        // The fave toggle's action appears for any fullscreen app or game.
        final List sixtyFirst =
                (app.isFullscreen() || app.isGame())
                        ? CollectionsKt.listOf(new OtherActionsItem((OtherAction) state.getFaveToggle().getValue(), false))
                        : CollectionsKt.emptyList();

        final ArrayList<ActionMenuItem> builder = new ArrayList<>();
        builder.addAll(CollectionsKt.emptyList());
        // Column order is COPY, fave, notifications, add-to-profile, badges, REPORT, CLEAR_CACHE,
        // debug, delete, with optional entries dropping out; a plain non-game app with nothing
        // optional gets COPY, notifications, REPORT, CLEAR_CACHE and delete.
        builder.add(new OtherActionsItem(OtherAction.COPY, false));
        builder.addAll(sixtyFirst);
        builder.add(new OtherActionsItem((OtherAction)state.getNotificationsToggle().getValue(), false));
        builder.addAll(fifth);
        builder.addAll(sixth);
        builder.add(new OtherActionsItem(OtherAction.REPORT, false));
        builder.add(new OtherActionsItem(OtherAction.CLEAR_CACHE, false));
        builder.addAll(
                app.isDebugAvailable
                        ? CollectionsKt.listOf(new OtherActionsItem((OtherAction) state.getDebugItemToggle().getValue(), false))
                        : CollectionsKt.emptyList()
        );
        builder.add(new OtherActionsItem((OtherAction) state.getDeleteToggle().getValue(), false));

        // The joined list is copied into a new ArrayList to match the return type.
        return new ArrayList<>(CollectionsKt.plus(withBanner, builder));
    }

}
