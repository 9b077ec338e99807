/*
 * Binds a CachedHourTariff into an INSERT OR REPLACE on the plans table, so inserting a plan whose
 * id is already stored overwrites that row instead of failing. Room compiles createQuery once and
 * calls bind for each entity, filling the twelve placeholders by 1-based index in the order the
 * column list names them. Nullable text becomes SQL NULL, integer fields are bound as longs, and
 * the nullable promo flag is stored as 1, 0 or NULL.
 */
package games.my.cloud.localdata.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import entities.CachedHourTariff;

public final class PlanInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // The column order fixes the bind indices: discountPrice is the tenth column, so bind
        // fills index 10. Adding or moving a column means renumbering every bind after it, and the
        // readers in TariffPlansDaoImpl look columns up by these same names.
        return "INSERT OR REPLACE INTO `plans` (`id`,`name`,`price`,`original_id`,`minutes`,`type`,`lines`,`label`,`discount`,`discountPrice`,`promoPlan`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public PlanInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The adapter is raw-typed, so passing any object that is not a CachedHourTariff fails
        // here with ClassCastException.
        CachedHourTariff cachedHourTariff = (CachedHourTariff) obj;
        String id = cachedHourTariff.id;
        // Each nullable text field binds SQL NULL rather than a string, so TariffPlansDaoImpl's
        // cursor reads return null for it again.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String name = cachedHourTariff.name;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        String price = cachedHourTariff.price;
        if (price == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, price);
        }
        // originalId, minutes and type are primitives in the entity, so they are always bound as
        // integers and never as NULL.
        statement.bindLong(4, cachedHourTariff.originalId);
        statement.bindLong(5, cachedHourTariff.minutes);
        statement.bindLong(6, cachedHourTariff.type);
        String lines = cachedHourTariff.lines;
        if (lines == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, lines);
        }
        String label = cachedHourTariff.label;
        if (label == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, label);
        }
        String discount = cachedHourTariff.discount;
        if (discount == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, discount);
        }
        String discountPrice = cachedHourTariff.discountPrice;
        if (discountPrice == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, discountPrice);
        }
        // promoPlan keeps three states: Boolean.TRUE binds 1, Boolean.FALSE binds 0, and null
        // binds NULL. The readers turn 0 back into false and any other integer into true.
        Boolean bool = cachedHourTariff.promoPlan;
        Integer num;
        if (bool == null) {
            num = null;
        } else {
            num = Integer.valueOf(bool.booleanValue() ? 1 : 0);
        }
        if (num == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, num.intValue());
        }
        String description = cachedHourTariff.description;
        if (description == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, description);
        }
    }
}
