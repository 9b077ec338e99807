/*
 * Room-backed data access for the plans table, with suspend-style methods that take a Continuation
 * and return either the result or a suspension marker. Reads acquire a RoomSQLiteQuery and pass a
 * Callable to CoroutinesRoom.execute; the Callable maps each cursor row into a CachedHourTariff
 * and releases the query afterwards. Writes hand this DAO to task objects and run them in a
 * transaction, through CoroutinesRoom.execute or RoomDatabaseKt.withTransaction. getActivePlans
 * and getPlans differ only in their filter on type and their ordering; their row mapping is
 * otherwise identical and must stay in step with PlanInsertAdapter's column list.
 */
package games.my.cloud.localdata.db.dao;

import app.localdata.tasks.DeleteTariffPlansTask;
import app.localdata.tasks.FindTariffPlanCall;
import app.localdata.tasks.InsertTariffPlansTask;
import app.localdata.tasks.ResetPlansFunction;

import entities.CachedHourTariff;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TariffPlansDaoImpl implements TariffPlansDao {
    /**
     * The database every query and task runs against; the anonymous Callables reach it through
     * TariffPlansDaoImpl.this.
     */
    public final RoomDatabase database;

    public TariffPlansDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new PlanInsertAdapter(database);
        new PlanDeleteByIdStatement(database);
        deleteAllStatement = new PlanDeleteAllStatement(database);
        new PlanPriceUpdateStatement(database);
    }

    /**
     * Public, and the write tasks are constructed with this DAO as an argument.
     */
    public final PlanInsertAdapter insertAdapter;
    public final PlanDeleteAllStatement deleteAllStatement;

    @Override
    public final Object findPlan(String id, Continuation<? super CachedHourTariff> continuation) {
        // Acquires a pooled query with one argument slot; FindTariffPlanCall is given both this
        // DAO and the query, and it performs the read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM plans where id=?", 1);
        // A null id binds SQL NULL, and because id=NULL is never true in SQL the query then
        // matches no row.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // false means the read is not wrapped in a transaction.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new FindTariffPlanCall(this, query), continuation);
    }

    @Override
    public final Object clearPlans(Continuation<? super Unit> continuation) {
        // true runs the delete task inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new DeleteTariffPlansTask(this), continuation);
    }

    @Override
    public final Object getActivePlans(Continuation<? super List<CachedHourTariff>> continuation) {
        // Only type=0 rows are selected, so the ORDER BY on type has no effect and rows come back
        // by minutes ascending, e.g. 60 before 120 before 300.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM plans where type=0 ORDER BY type DESC, minutes ASC", 0);
        CancellationSignal signal = new CancellationSignal();
        Callable<List<CachedHourTariff>> callable = new Callable<List<CachedHourTariff>>() {
            @Override // java.util.concurrent.Callable
            public List<CachedHourTariff> call() throws Exception {
                // Trace the query as a child of the current Sentry span, if any
                ISpan parentSpan = Sentry.getSpan();
                // With no active Sentry span there is no parent, so span stays null and the
                // finally block skips finishing it.
                ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.TariffPlansDao") : null;
                Cursor cursor = DBUtil.query(TariffPlansDaoImpl.this.database, query, false, null);
                try {
                    // Column indexes are resolved by name once, before the loop; a missing column
                    // throws IllegalArgumentException, so renaming a schema column breaks this
                    // read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "original_id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "minutes");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "lines");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "discountPrice");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "promoPlan");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    // The list is presized to the row count; an empty table yields an empty list,
                    // not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Nullable text columns turn SQL NULL back into null, mirroring the
                        // bindNull calls in PlanInsertAdapter.
                        String id = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        String name = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        String price = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        // originalId, minutes and type are read as primitive ints with no null
                        // check, matching the primitive fields the insert adapter binds.
                        int originalId = cursor.getInt(columnIndexOrThrow4);
                        int minutes = cursor.getInt(columnIndexOrThrow5);
                        int type = cursor.getInt(columnIndexOrThrow6);
                        String lines = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                        String label = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                        String discount = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                        String discountPrice = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                        // promoPlan decodes three ways: NULL gives null, 0 gives false, and any
                        // other integer gives true, so a stored 1 or 2 both read as true.
                        Integer num = cursor.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow11));
                        Boolean bool;
                        if (num == null) {
                            bool = null;
                        } else {
                            boolean isPromo = true;
                            if (num.intValue() == 0) {
                                isPromo = false;
                            }
                            bool = Boolean.valueOf(isPromo);
                        }
                        // The description column is read inline as the twelfth constructor
                        // argument, after the decoded promo flag.
                        arrayList.add(new CachedHourTariff(id, name, price, originalId, minutes, type, lines, label, discount, discountPrice, bool, cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed, the Sentry span finished and the query returned to
                    // Room's pool even when mapping throws; the query must not be used after
                    // release.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                }
            }
        };
        // Non-transactional read; the returned Object is the list, or the coroutine suspension
        // marker while the read is still running.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object insertPlans(final List<CachedHourTariff> plans, Continuation<? super Unit> continuation) {
        // Runs the insert task inside a transaction, so if the task throws, the rows it already
        // wrote are rolled back.
        return CoroutinesRoom.execute(this.database, true, new InsertTariffPlansTask(this, plans), continuation);
    }

    @Override
    public final Object insertPlansList(final ArrayList<CachedHourTariff> arrayList, Continuation<? super Unit> continuation) {
        // withTransaction runs ResetPlansFunction as one suspendable transaction, so all of its
        // writes commit together or none do.
        return RoomDatabaseKt.withTransaction(this.database, new ResetPlansFunction(this, arrayList), continuation);
    }

    @Override
    public final Object getPlans(Continuation<? super List<CachedHourTariff>> continuation) {
        // Selects type 1 and type 2 rows by original_id ascending, so the type 0 rows that
        // getActivePlans returns are left out.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM plans where type=1 or type=2 ORDER BY original_id", 0);
        CancellationSignal signal = new CancellationSignal();
        Callable<List<CachedHourTariff>> callable = new Callable<List<CachedHourTariff>>() {
            @Override // java.util.concurrent.Callable
            public List<CachedHourTariff> call() throws Exception {
                // Trace the query as a child of the current Sentry span, if any
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.TariffPlansDao") : null;
                // Same uncopied cursor read as getActivePlans; the finally block below closes it
                // and releases the query.
                Cursor cursor = DBUtil.query(TariffPlansDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "original_id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "minutes");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "lines");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "discountPrice");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "promoPlan");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        String name = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        String price = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        int originalId = cursor.getInt(columnIndexOrThrow4);
                        int minutes = cursor.getInt(columnIndexOrThrow5);
                        int type = cursor.getInt(columnIndexOrThrow6);
                        String lines = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                        String label = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                        String discount = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                        String discountPrice = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                        // Same three-way promoPlan decoding as in getActivePlans: NULL gives null,
                        // 0 gives false, and any other integer gives true.
                        Integer num = cursor.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow11));
                        Boolean bool;
                        if (num == null) {
                            bool = null;
                        } else {
                            boolean isPromo = true;
                            if (num.intValue() == 0) {
                                isPromo = false;
                            }
                            bool = Boolean.valueOf(isPromo);
                        }
                        arrayList.add(new CachedHourTariff(id, name, price, originalId, minutes, type, lines, label, discount, discountPrice, bool, cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }
}
