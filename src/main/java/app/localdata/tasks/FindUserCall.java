/*
 * Reads one user row through a caller-supplied Room query and builds a UserEntity from it, or
 * returns null when the query yields no rows. The read runs inside an explicit Room transaction,
 * with the cursor nested inside it so that the cursor is closed before the transaction ends.
 * Because call never releases the query, the same instance can be called more than once. A Sentry
 * child span with operation db.sql.room covers the work when a span is active, and is set to OK
 * only after the row has been mapped.
 */
package app.localdata.tasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import entities.UserEntity;
import games.my.cloud.localdata.db.dao.UsersDaoImpl;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FindUserCall implements Callable {
    public final RoomSQLiteQuery query;
    public final UsersDaoImpl usersDao;

    public FindUserCall(UsersDaoImpl usersDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.usersDao = usersDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ISpan _sentry_tracer;
        ISpan _sentry_span;
        ISpan obj;
        // Sentry.getSpan returns the span active in the current scope; when there is none, no
        // child span is created and every later span call is skipped by its null check.
        ISpan _accFnParent = Sentry.getSpan();
        if (_accFnParent != null) {
            _sentry_tracer = _accFnParent;
            obj = _sentry_tracer.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.UsersDao");
        } else {
            obj = null;
        }
        _sentry_span = obj;
        RoomDatabase database = this.usersDao.database;
        // Beginning the transaction before opening the cursor puts the whole read inside it, and
        // the nested finally blocks undo the two in reverse order.
        database.beginTransaction();
        try {
            // false tells DBUtil not to copy the cursor into memory first, and null passes no
            // cancellation signal.
            Cursor _cursor = DBUtil.query(database, this.query, false, null);
            try {
                // All 27 column indexes are resolved by name before the first row is read; a
                // missing column makes getColumnIndexOrThrow throw, which skips
                // setTransactionSuccessful, so the transaction ends without commit and the span
                // finishes without a status.
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _cursorIndexOfLostFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "lost_frames");
                int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "ping");
                int _cursorIndexOfPkPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_plan");
                int _cursorIndexOfMyGamesId = CursorUtil.getColumnIndexOrThrow(_cursor, "my_games_id");
                int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
                int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
                int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
                int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
                int _cursorIndexOfMinutesBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_balance");
                int _cursorIndexOfMinutesPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_played");
                int _cursorIndexOfIsSubscriptionActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_subscription_active");
                int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_name");
                int _cursorIndexOfSubscribedTill = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed_till");
                int _cursorIndexOfSubscribePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribe_price");
                int _cursorIndexOfSubscribeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribe_slug");
                int _cursorIndexOfIsTermsOutdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_terms_outdated");
                int _cursorIndexOfOverlimitId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlimit_id");
                int _cursorIndexOfIsNightPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "isNightPlan");
                int _cursorIndexOfIsPurchasablePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchasablePlan");
                int _cursorIndexOfHasPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPlan");
                int _cursorIndexOfNextPlanSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPlanSlug");
                int _cursorIndexOfNextPlanDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPlanDisplayName");
                int _cursorIndexOfIsSubscriptionProlongs = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscriptionProlongs");
                UserEntity _result = null;
                // Only the first row is mapped; extra rows are ignored, and an empty result leaves
                // _result null, which is still returned after the transaction is marked
                // successful.
                if (_cursor.moveToFirst()) {
                    Long _tmpMinutesPlayed;
                    String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                    String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                    // Nullable numeric columns are checked with isNull before reading, so a NULL
                    // column maps to a null Integer rather than to a number.
                    Integer _tmpLostFrames = _cursor.isNull(_cursorIndexOfLostFrames) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfLostFrames));
                    Integer _tmpPing = _cursor.isNull(_cursorIndexOfPing) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPing));
                    String _tmpPkPlan = _cursor.isNull(_cursorIndexOfPkPlan) ? null : _cursor.getString(_cursorIndexOfPkPlan);
                    String _tmpMyGamesId = _cursor.isNull(_cursorIndexOfMyGamesId) ? null : _cursor.getString(_cursorIndexOfMyGamesId);
                    String _tmpAvatarUrl = _cursor.isNull(_cursorIndexOfAvatarUrl) ? null : _cursor.getString(_cursorIndexOfAvatarUrl);
                    String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
                    String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
                    String _tmpNickName = _cursor.isNull(_cursorIndexOfNickName) ? null : _cursor.getString(_cursorIndexOfNickName);
                    String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                    String _tmpSex = _cursor.isNull(_cursorIndexOfSex) ? null : _cursor.getString(_cursorIndexOfSex);
                    // minutes_balance, minutes_played and subscribed_till are read as long values
                    // into nullable Long fields, each with its own isNull check.
                    Long _tmpMinutesBalance = _cursor.isNull(_cursorIndexOfMinutesBalance) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMinutesBalance));
                    if (_cursor.isNull(_cursorIndexOfMinutesPlayed)) {
                        _tmpMinutesPlayed = null;
                    } else {
                        _tmpMinutesPlayed = Long.valueOf(_cursor.getLong(_cursorIndexOfMinutesPlayed));
                    }
                    // Flag columns read this way have no null check: any nonzero value, for
                    // example 1 or -1, becomes true and 0 becomes false.
                    boolean _tmpIsSubscriptionActive = _cursor.getInt(_cursorIndexOfIsSubscriptionActive) != 0;
                    String _tmpPlanName = _cursor.isNull(_cursorIndexOfPlanName) ? null : _cursor.getString(_cursorIndexOfPlanName);
                    Long _tmpSubscribedTill = _cursor.isNull(_cursorIndexOfSubscribedTill) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSubscribedTill));
                    String _tmpSubscribePrice = _cursor.isNull(_cursorIndexOfSubscribePrice) ? null : _cursor.getString(_cursorIndexOfSubscribePrice);
                    String _tmpSubscribeSlug = _cursor.isNull(_cursorIndexOfSubscribeSlug) ? null : _cursor.getString(_cursorIndexOfSubscribeSlug);
                    boolean _tmpIsTermsOutdated = _cursor.getInt(_cursorIndexOfIsTermsOutdated) != 0;
                    Integer _tmpOverlimitId = _cursor.isNull(_cursorIndexOfOverlimitId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOverlimitId));
                    boolean _tmpIsNightPlan = _cursor.getInt(_cursorIndexOfIsNightPlan) != 0;
                    boolean _tmpIsPurchasablePlan = _cursor.getInt(_cursorIndexOfIsPurchasablePlan) != 0;
                    boolean _tmpHasPlan = _cursor.getInt(_cursorIndexOfHasPlan) != 0;
                    String _tmpNextPlanSlug = _cursor.isNull(_cursorIndexOfNextPlanSlug) ? null : _cursor.getString(_cursorIndexOfNextPlanSlug);
                    String _tmpNextPlanDisplayName = _cursor.isNull(_cursorIndexOfNextPlanDisplayName) ? null : _cursor.getString(_cursorIndexOfNextPlanDisplayName);
                    // isSubscriptionProlongs is the one flag kept nullable: NULL gives null, 0
                    // gives false and any other value gives true, with the conversion done inline
                    // in the constructor call below.
                    Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfIsSubscriptionProlongs)) {
                        _tmp = null;
                    } else {
                        _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsSubscriptionProlongs));
                    }
                    // The argument order must match UserEntity's constructor exactly; several
                    // neighbouring arguments share a type, so a swapped pair such as first and
                    // last name would still compile.
                    _result = new UserEntity(_tmpId, _tmpName, _tmpLostFrames, _tmpPing, _tmpPkPlan, _tmpMyGamesId, _tmpAvatarUrl, _tmpFirstName, _tmpLastName, _tmpNickName, _tmpEmail, _tmpSex, _tmpMinutesBalance, _tmpMinutesPlayed, _tmpIsSubscriptionActive, _tmpPlanName, _tmpSubscribedTill, _tmpSubscribePrice, _tmpSubscribeSlug, _tmpIsTermsOutdated, _tmpOverlimitId, _tmpIsNightPlan, _tmpIsPurchasablePlan, _tmpHasPlan, _tmpNextPlanSlug, _tmpNextPlanDisplayName, _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0));
                }
                // The transaction is marked successful only after mapping finishes, so any
                // exception above ends it without commit.
                database.setTransactionSuccessful();
                if (_sentry_span != null) {
                    _sentry_span.setStatus(SpanStatus.OK);
                }
                return _result;
            } finally {
                // The cursor is closed in this inner finally, before the outer finally ends the
                // transaction.
                _cursor.close();
            }
        } finally {
            // The span is finished after the transaction ends, on both the normal and the
            // exceptional path.
            database.endTransaction();
            if (_sentry_span != null) {
                _sentry_span.finish();
            }
        }
    }

    // The query is released only when this callable is collected
    @Override
    public final void finalize() {
        this.query.release();
    }
}
