/*
 * Runs CardsDao's queries and writes on a Room database through CoroutinesRoom, so each method
 * completes through the continuation it is given. The constructor prepares one insertion adapter
 * and four reusable statements over the cards table. getAllCards builds CardRecord objects
 * straight from a cursor, removeCard runs its own statement in an explicit transaction, and
 * replaceCards, clearActiveCard, deleteAllCards and setActiveCard hand this DAO to callables.
 * replaceActiveCardTo and updateCards run their functions through RoomDatabaseKt.withTransaction.
 */
package games.my.cloud.localdata.db.dao;

import app.localdata.tasks.ClearCardsCallable;
import app.localdata.tasks.DeleteAllCardsCallable;
import app.localdata.tasks.InsertCardsCallable;
import app.localdata.tasks.ReplaceActiveCardFunction;
import app.localdata.tasks.SetActiveCardCallable;
import app.localdata.tasks.UpdateCardsFunction;

import entities.CardRecord;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed implementation of CardsDao over the cards table. Writes go to the task objects,
 * which reach the adapter and the shared statements below.
 */
public final class CardsDaoImpl implements CardsDao {
  public final RoomDatabase database;

  /**
   * With INSERT OR REPLACE, a row that clashes with an existing one on a unique key replaces it
   * instead of failing.
   */
  public final EntityInsertionAdapter<CardRecord> insertCardAdapter;

  public final SharedSQLiteStatement deactivateAllCardsStatement;

  public final SharedSQLiteStatement deleteAllCardsStatement;

  public final SharedSQLiteStatement activateCardStatement;

  public final SharedSQLiteStatement removeCardStatement;

  public CardsDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertCardAdapter = new EntityInsertionAdapter<CardRecord>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cards` (`id`,`expiration`,`end`,`is_active`,`payment_system`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CardRecord card) {
        // Placeholders are bound by position in the INSERT's column order; isActive is stored as 1
        // for true and 0 for false.
        statement.bindString(1, card.id);
        statement.bindString(2, card.expiration);
        statement.bindString(3, card.end);
        statement.bindLong(4, card.isActive ? 1 : 0);
        statement.bindString(5, card.paymentSystem);
      }
    };
    this.deactivateAllCardsStatement = statement(database, "UPDATE cards SET is_active = 0");
    // WHERE 1 = 1 matches every row, so this statement empties the table.
    this.deleteAllCardsStatement = statement(database, "DELETE FROM cards WHERE 1 = 1");
    this.activateCardStatement = statement(database, "UPDATE cards SET is_active = 1 WHERE id = ?");
    this.removeCardStatement = statement(database, "DELETE FROM cards WHERE id = ?");
  }

  /**
   * Each statement returns its fixed sql from createQuery. SharedSQLiteStatement reuses one
   * compiled statement, so every acquire() needs a matching release().
   */
  private static SharedSQLiteStatement statement(RoomDatabase database, final String sql) {
    return new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return sql;
      }
    };
  }

  @Override
  public Object getAllCards(Continuation<? super List<CardRecord>> continuation) {
    // The query has no bind arguments, so the pooled query is acquired with zero slots; the
    // callable's finally returns it to the pool after the read.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cards", 0);
    return CoroutinesRoom.execute(database, false, new CancellationSignal(), () -> {
      final Cursor cursor = DBUtil.query(database, query, false, null);
      try {
        // Column indexes are looked up once, before the loop; a missing column throws rather than
        // reading a wrong index.
        final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int expiration = CursorUtil.getColumnIndexOrThrow(cursor, "expiration");
        final int end = CursorUtil.getColumnIndexOrThrow(cursor, "end");
        final int isActive = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
        final int paymentSystem = CursorUtil.getColumnIndexOrThrow(cursor, "payment_system");
        final List<CardRecord> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
          // is_active is read back as a boolean: any non-zero value is true, and 0 is false.
          result.add(new CardRecord(cursor.getString(id), cursor.getString(expiration), cursor.getString(end),
              cursor.getInt(isActive) != 0, cursor.getString(paymentSystem)));
        }
        return result;
      } finally {
        // The cursor is closed and the query released even when reading a row throws.
        cursor.close();
        query.release();
      }
    }, continuation);
  }

  @Override
  public Object replaceCards(List<CardRecord> cards, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new InsertCardsCallable(this, cards), continuation);
  }

  @Override
  public Object clearActiveCard(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new DeleteAllCardsCallable(this), continuation);
  }

  @Override
  public Object deleteAllCards(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new ClearCardsCallable(this), continuation);
  }

  @Override
  public Object setActiveCard(String cardId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new SetActiveCardCallable(this, cardId), continuation);
  }

  @Override
  public Object removeCard(String cardId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, () -> {
      final SupportSQLiteStatement statement = removeCardStatement.acquire();
      try {
        statement.bindString(1, cardId);
        // The id is bound before the transaction opens. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
        database.beginTransaction();
        try {
          statement.executeUpdateDelete();
          database.setTransactionSuccessful();
          // An id with no matching row deletes nothing and still completes with Unit.
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      } finally {
        // The outer finally hands the shared statement back even when opening or running the
        // transaction fails.
        removeCardStatement.release(statement);
      }
    }, continuation);
  }

  @Override
  public Object replaceActiveCardTo(String cardId, Continuation<? super Unit> continuation) {
    // withTransaction suspends until the function finishes inside one transaction.
    return RoomDatabaseKt.withTransaction(database, new ReplaceActiveCardFunction(this, cardId), continuation);
  }

  @Override
  public Object updateCards(List<CardRecord> cards, Continuation<? super Unit> continuation) {
    // The list is copied first, so later changes to the caller's list do not reach the function.
    return RoomDatabaseKt.withTransaction(database, new UpdateCardsFunction(this, new ArrayList<>(cards)), continuation);
  }
}
