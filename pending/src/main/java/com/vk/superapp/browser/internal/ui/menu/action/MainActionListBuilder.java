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

public final class MainActionListBuilder implements ActionListBuilder {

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

        final ToggleSetting favoritesToggle = state.favoritesToggle;
        // The recommended toggle is added only when isRecommended is non-null, not based on its
        // value, and the app is not fullscreen. Order is recommended, favorites, share. Each
        // toggle value must be a HorizontalAction, or the cast throws.
        final List second = app.isRecommended != null && !app.isFullscreen()
                ? CoreUtils.wrapAsList(new HorizontalActionsItem(q_2.A(new HorizontalAction[]{
                (HorizontalAction) state.recommendedToggle.getValue(),
                (HorizontalAction) favoritesToggle.getValue(),
                HorizontalAction.SHARE
        })))
                : CoreUtils.wrapAsList(new HorizontalActionsItem(q_2.A(new HorizontalAction[]{
                (HorizontalAction) favoritesToggle.getValue(),
                HorizontalAction.SHARE,
        })));

        List third = y_2.a;
        final List<RecommendationItem> recommendations = state.recommendations;
        // The recommendations row appears only for a non-null, non-empty list.
        if (recommendations != null && !recommendations.isEmpty()) {
            third = CoreUtils.wrapAsList(new RecommendationsItem(state.groupName, recommendations));
        }

        final List fourth;
        final PersonalBannerData banner = state.personalBanner;
        if (banner != null) {
            fourth = CoreUtils.wrapAsList(new BannerItem(banner));
        } else {
            fourth = y_2.a;
        }

        final List sixth;
        // Badges need isBadgesAllowed present, a game app and no fullscreen. The flag is true only
        // when the user is owner and the state is enabled.
        if (app.isBadgesAllowed != null && app.isGame() && !app.isFullscreen()) {
            sixth = CoreUtils.wrapAsList(
                    new OtherActionsItem((OtherAction) state.badgesToggle.getValue(),
                            state.isOwner && state.isEnabled
                    )
            );
        } else {
            sixth = y_2.a;
        }

        // The add-to-profile flag is true only when both isNotified and isEnabled are true.
        final List fifth = app.canAddToProfile
                ? CoreUtils.wrapAsList(new OtherActionsItem((OtherAction) state.addToProfileToggle.getValue(),
                state.isNotified && state.isEnabled))
                : y_2.a;

        final List sixtyFirst;
        // The fave toggle is offered for fullscreen apps and for games.
        if (app.isFullscreen() || app.isGame()) {
            sixtyFirst = CoreUtils.wrapAsList(new OtherActionsItem((OtherAction) state.faveToggle.getValue(), false));
        } else {
            sixtyFirst = y_2.a;
        }

        // Fixed order: copy, fave, home (favorites only), notifications, add-to-profile, badges,
        // report, clear cache, debug, with delete always last.
        final ItemList<ActionMenuItem> builder = new ItemList<>();
        builder.addAll(y_2.a);
        builder.add(new OtherActionsItem(OtherAction.COPY, false));
        builder.addAll(sixtyFirst);
        if (state.isFavorite) builder.add(new OtherActionsItem(OtherAction.HOME, false));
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

        // The header list is innermost in the nested q0 calls, followed by the horizontal actions,
        // recommendations and banner, with the builder items outermost.
        return w_2.q0(CoreUtils.toImmutableList(builder), w_2.q0(fourth, w_2.q0(third, w_2.q0(second, first))));
    }

}
