/*
 * Builds the action menu rows from the menu state in a fixed order: a header with title, icon and
 * game flag, one horizontal action row, recommendations when any exist, a personal banner when
 * present, then a column of other actions ending with delete. Optional rows depend on app and
 * state flags, and each toggle's value is cast to the action type its row needs, so a value of
 * another type throws.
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

public final class MainActionListBuilder implements ActionListBuilder {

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

        final ToggleSetting favoritesToggle = state.getFavoritesToggle();
        // With a non-null isRecommended on a non-fullscreen app the row is the recommended toggle,
        // favourites and SHARE; otherwise it is only favourites and SHARE.
        final List second = app.isRecommended != null && !app.isFullscreen()
                ? CollectionsKt.listOf(new HorizontalActionsItem(CollectionsKt.listOf(new HorizontalAction[]{
                (HorizontalAction) state.getRecommendedToggle().getValue(),
                (HorizontalAction) favoritesToggle.getValue(),
                HorizontalAction.SHARE
        })))
                : CollectionsKt.listOf(new HorizontalActionsItem(CollectionsKt.listOf(new HorizontalAction[]{
                (HorizontalAction) favoritesToggle.getValue(),
                HorizontalAction.SHARE,
        })));

        List third = CollectionsKt.emptyList();
        final List<RecommendationItem> recommendations = state.getRecommendations();
        // A null or empty recommendation list adds no row.
        if (recommendations != null && !recommendations.isEmpty()) {
            third = CollectionsKt.listOf(new RecommendationsItem(state.getGroupName(), recommendations));
        }

        final List fourth;
        final PersonalBannerData banner = state.getPersonalBanner();
        if (banner != null) {
            fourth = CollectionsKt.listOf(new BannerItem(banner));
        } else {
            fourth = CollectionsKt.emptyList();
        }

        final List sixth;
        // Badges need a non-null isBadgesAllowed, a game and a non-fullscreen app; their flag is
        // true only for an enabled owner.
        if (app.isBadgesAllowed != null && app.isGame() && !app.isFullscreen()) {
            sixth = CollectionsKt.listOf(
                    new OtherActionsItem((OtherAction) state.getBadgesToggle().getValue(),
                            state.isOwner() && state.isEnabled()
                    )
            );
        } else {
            sixth = CollectionsKt.emptyList();
        }

        // Built after badges but still placed before them in the column; its flag needs the state
        // to be both notified and enabled.
        final List fifth = app.canAddToProfile
                ? CollectionsKt.listOf(new OtherActionsItem((OtherAction) state.getAddToProfileToggle().getValue(),
                state.isNotified() && state.isEnabled()))
                : CollectionsKt.emptyList();

        final List sixtyFirst;
        // The fave toggle's action appears for any fullscreen app or game.
        if (app.isFullscreen() || app.isGame()) {
            sixtyFirst = CollectionsKt.listOf(new OtherActionsItem((OtherAction) state.getFaveToggle().getValue(), false));
        } else {
            sixtyFirst = CollectionsKt.emptyList();
        }

        final ArrayList<ActionMenuItem> builder = new ArrayList<>();
        builder.addAll(CollectionsKt.emptyList());
        // Example: a favourite non-fullscreen game with a non-null isBadgesAllowed and nothing
        // else optional gets COPY, fave, HOME, notifications, badges, REPORT, CLEAR_CACHE and
        // delete.
        builder.add(new OtherActionsItem(OtherAction.COPY, false));
        builder.addAll(sixtyFirst);
        // HOME joins the column only for a favourite app; the indented line below is outside this
        // if and always adds the notifications action.
        if (state.isFavorite()) builder.add(new OtherActionsItem(OtherAction.HOME, false));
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

        // The nested plus calls join the header, the horizontal row, recommendations, the banner
        // and the column in that order, copied into a new ArrayList.
        return new ArrayList<>(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(first, second), third), fourth), builder));
    }

}
