package games.my.cloud.localdata.db.dao;

import app.localdata.tasks.DeleteUsersTask;
import app.localdata.tasks.FindUserCall;
import app.localdata.tasks.InsertUserTask;
import app.localdata.tasks.SetUserFunction;

import entities.UserEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.h_2;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SafeFlow;

import common.Unit;

import coroutines.internal.ContextualContinuation;

/**
 * Data access for the users table.
 */
public final class UsersDaoImpl implements UsersDao {
    public final RoomDatabase database;

    public UsersDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new UserInsertAdapter(database);
        deleteAllStatement = new UserDeleteAllStatement(database);
    }

    public final UserInsertAdapter insertAdapter;
    public final UserDeleteAllStatement deleteAllStatement;

    @Override
    public final Object deleteUser(final UserEntity userEntity, Continuation<? super Unit> continuation) {
        // SetUserFunction runs with the given entity inside one database transaction, so its
        // statements commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, new SetUserFunction(this, userEntity), continuation);
    }

    @Override
    public final Object insertUser(final UserEntity userEntity, UsersDefaultsContinuation continuation) {
        return CoroutinesRoom.a(this.database, new InsertUserTask(this, userEntity), continuation);
    }

    @Override
    public final Object clearUsers(ContextualContinuation continuation) {
        return CoroutinesRoom.a(this.database, new DeleteUsersTask(this), continuation);
    }

    @Override
    public final SafeFlow observeUser() {
        // limit 1 with no ORDER BY returns at most one row. When the table holds several rows,
        // which one comes back is not fixed by this query.
        RoomSQLiteQuery query = RoomSQLiteQuery.b(0, "SELECT * from users limit 1");
        return new SafeFlow<>(new h_2(true, this.database, new String[]{"users"}, (Callable) new FindUserCall(this, query), null));
    }
}
