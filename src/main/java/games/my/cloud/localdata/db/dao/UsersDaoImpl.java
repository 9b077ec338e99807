/*
 * Room-backed data access for the users table, holding one shared insert adapter and one
 * delete-all statement. Writes either hand this DAO to task objects run through
 * CoroutinesRoom.execute in a transaction, or run a function under RoomDatabaseKt.withTransaction.
 * observeUser returns a Flow that re-runs its query whenever Room reports a change to the users
 * table. deleteUser removes one row by id with a deletion adapter it builds inside the call.
 */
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
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;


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
    public final Object setUser(final UserEntity userEntity, Continuation<? super Unit> continuation) {
        // The whole SetUserFunction runs as one suspendable transaction, so its writes commit
        // together.
        return RoomDatabaseKt.withTransaction(this.database, new SetUserFunction(this, userEntity), continuation);
    }

    @Override
    public final Object insertUser(final UserEntity userEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertUserTask(this, userEntity), continuation);
    }

    @Override
    public final Object clearUsers(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteUsersTask(this), continuation);
    }

    @Override
    public final Flow observeUser() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from users limit 1", 0);
        // The Flow re-queries each time the users table changes; limit 1 yields at most one row,
        // and with no ORDER BY, SQLite's scan order picks which row when several exist.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"users"}, (Callable) new FindUserCall(this, query));
    }

    @Override
    public final Object deleteUser(final UserEntity userEntity, Continuation<? super Unit> continuation) {
        // Runs in a transaction, and a new deletion adapter is built on each call rather than kept
        // as a field.
        return CoroutinesRoom.execute(this.database, true, () -> {
            new EntityDeletionOrUpdateAdapter<UserEntity>(this.database) {
                @Override
                public String createQuery() {
                    return "DELETE FROM `users` WHERE `id` = ?";
                }

                @Override
                public void bind(SupportSQLiteStatement statement, UserEntity user) {
                    // Only the entity's id is bound, to the single WHERE placeholder, so no other
                    // field affects which row is deleted.
                    statement.bindString(1, user.id);
                }
            }.handle(userEntity);
            return Unit.INSTANCE;
        }, continuation);
    }
}
