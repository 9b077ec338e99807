/*
 * Binds a UserEntity into an INSERT OR REPLACE on the users table, so writing a user whose id is
 * already stored overwrites that row. Room compiles createQuery once and calls bind for each
 * entity, filling the 27 placeholders by 1-based index in column-list order. Nullable fields
 * become SQL NULL, numbers are bound as longs, and booleans are stored as 1 or 0.
 */
package games.my.cloud.localdata.db.dao;

import entities.UserEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // The column order fixes the bind indices: subscribed_till is the seventeenth column, so
        // bind fills index 17. Adding or moving a column means renumbering every bind after it.
        return "INSERT OR REPLACE INTO `users` (`id`,`name`,`lost_frames`,`ping`,`pk_plan`,`my_games_id`,`avatar_url`,`first_name`,`last_name`,`nick_name`,`email`,`sex`,`minutes_balance`,`minutes_played`,`is_subscription_active`,`plan_name`,`subscribed_till`,`subscribe_price`,`subscribe_slug`,`is_terms_outdated`,`overlimit_id`,`isNightPlan`,`isPurchasablePlan`,`hasPlan`,`nextPlanSlug`,`nextPlanDisplayName`,`isSubscriptionProlongs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public UserInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Holds the integer form of the nullable isSubscriptionProlongs flag, which is worked out
        // at the end of bind.
        Integer num;
        // The adapter is raw-typed, so passing any object that is not a UserEntity fails this cast
        // with ClassCastException.
        UserEntity userEntity = (UserEntity) obj;
        String id = userEntity.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String name = userEntity.name;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        // Boxed Integer fields such as lostFrames and ping bind NULL when absent; otherwise their
        // int value is widened to the long that bindLong takes.
        Integer lostFrames = userEntity.lostFrames;
        if (lostFrames == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, lostFrames.intValue());
        }
        Integer ping = userEntity.ping;
        if (ping == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, ping.intValue());
        }
        String pkPlan = userEntity.pkPlan;
        if (pkPlan == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, pkPlan);
        }
        String myGamesId = userEntity.myGamesId;
        if (myGamesId == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, myGamesId);
        }
        String avatarUrl = userEntity.avatarUrl;
        if (avatarUrl == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, avatarUrl);
        }
        String firstName = userEntity.firstName;
        if (firstName == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, firstName);
        }
        String lastName = userEntity.lastName;
        if (lastName == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, lastName);
        }
        String nickName = userEntity.nickName;
        if (nickName == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, nickName);
        }
        String email = userEntity.email;
        if (email == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, email);
        }
        String sex = userEntity.sex;
        if (sex == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, sex);
        }
        // minutesBalance and minutesPlayed are Longs and are bound via longValue, so values beyond
        // the int range are kept whole.
        Long minutesBalance = userEntity.minutesBalance;
        if (minutesBalance == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, minutesBalance.longValue());
        }
        Long minutesPlayed = userEntity.minutesPlayed;
        if (minutesPlayed == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, minutesPlayed.longValue());
        }
        // A primitive boolean is always stored as 1 or 0, never as NULL.
        statement.bindLong(15, userEntity.isSubscriptionActive ? 1L : 0L);
        String planName = userEntity.planName;
        if (planName == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, planName);
        }
        // subscribedTill is stored as an integer, or as NULL when the entity has none.
        Long subscribedTill = userEntity.subscribedTill;
        if (subscribedTill == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, subscribedTill.longValue());
        }
        String subscribePrice = userEntity.subscribePrice;
        if (subscribePrice == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, subscribePrice);
        }
        String subscribeSlug = userEntity.subscribeSlug;
        if (subscribeSlug == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, subscribeSlug);
        }
        // isTermsOutdated, like the primitive flags at indices 22 to 24, stores 1 for true and 0
        // for false.
        statement.bindLong(20, userEntity.isTermsOutdated ? 1L : 0L);
        // overlimitId binds NULL when unset rather than 0, so NULL and 0 stay distinct in the
        // column.
        Integer overlimitId = userEntity.overlimitId;
        if (overlimitId == null) {
            statement.bindNull(21);
        } else {
            statement.bindLong(21, overlimitId.intValue());
        }
        statement.bindLong(22, userEntity.isNightPlan ? 1L : 0L);
        statement.bindLong(23, userEntity.isPurchasablePlan ? 1L : 0L);
        statement.bindLong(24, userEntity.hasPlan ? 1L : 0L);
        String nextPlanSlug = userEntity.nextPlanSlug;
        if (nextPlanSlug == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, nextPlanSlug);
        }
        String nextPlanDisplayName = userEntity.nextPlanDisplayName;
        if (nextPlanDisplayName == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, nextPlanDisplayName);
        }
        // isSubscriptionProlongs is a nullable Boolean and keeps three states: true binds 1, false
        // binds 0 and null binds NULL.
        Boolean bool = userEntity.isSubscriptionProlongs;
        if (bool == null) {
            num = null;
        } else {
            num = Integer.valueOf(bool.booleanValue() ? 1 : 0);
        }
        if (num == null) {
            statement.bindNull(27);
        } else {
            statement.bindLong(27, num.intValue());
        }
    }
}
