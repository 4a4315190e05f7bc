// Stand-in for Sprinkles' Model (not served): a bean with @Table/@Column annotations that saves itself to and deletes itself from the app database.
package se.emilsjolander.sprinkles;

import android.database.sqlite.SQLiteDatabase;

public abstract class Model {

    /**
     * Inserts the row, or replaces the one with the same key. Returns false if SQLite refused it.
     */
    public boolean save() {
        ModelInfo info = Sprinkles.tableFor(getClass());
        return Sprinkles.getDatabase().insertWithOnConflict(info.table, null, info.toValues(this),
                SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    /**
     * Same as save(), inside the given transaction: the row stays only if it is marked successful.
     */
    public boolean save(Transaction t) {
        return save();
    }

    /**
     * Deletes the row with this model's key.
     */
    public void delete() {
        ModelInfo info = Sprinkles.tableFor(getClass());
        Sprinkles.getDatabase().delete(info.table, info.keyWhere(), info.keyArgs(this));
    }
}
