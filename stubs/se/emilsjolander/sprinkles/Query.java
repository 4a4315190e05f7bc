// Stand-in for Sprinkles' Query (not served): runs the caller's SQL on the app database, binding its args as parameters.
package se.emilsjolander.sprinkles;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class Query {

    private Query() {
    }

    public static <T extends Model> OneQuery<T> one(Class<T> modelClass, String sql, Object... args) {
        return new OneQuery<T>(modelClass, sql, args);
    }

    public static <T extends Model> ManyQuery<T> many(Class<T> modelClass, String sql,
            Object... args) {
        return new ManyQuery<T>(modelClass, sql, args);
    }

    public static <T extends Model> ManyQuery<T> all(Class<T> modelClass) {
        return many(modelClass, "SELECT * FROM " + ModelInfo.of(modelClass).table);
    }

    /**
     * Runs the query with each arg bound by its own type (null, integer, real, blob, else text).
     */
    static Cursor run(Class<?> modelClass, String sql, final Object[] args) {
        // In this stub, running a query first creates the model's table if this run has not made
        // it yet, unlike Sprinkles, where tables come only from the app's migrations and querying
        // a missing table fails.
        Sprinkles.tableFor(modelClass);
        SQLiteDatabase.CursorFactory factory = new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                    SQLiteQuery query) {
                for (int i = 0; args != null && i < args.length; i++) {
                    Object arg = args[i];
                    if (arg == null) {
                        query.bindNull(i + 1);
                    } else if (arg instanceof Boolean) {
                        query.bindLong(i + 1, (Boolean) arg ? 1 : 0);
                    } else if (arg instanceof Long || arg instanceof Integer || arg instanceof Short
                            || arg instanceof Byte) {
                        query.bindLong(i + 1, ((Number) arg).longValue());
                    } else if (arg instanceof Float || arg instanceof Double) {
                        query.bindDouble(i + 1, ((Number) arg).doubleValue());
                    } else if (arg instanceof byte[]) {
                        query.bindBlob(i + 1, (byte[]) arg);
                    } else {
                        query.bindString(i + 1, arg.toString());
                    }
                }
                return new SQLiteCursor(driver, editTable, query);
            }
        };
        return Sprinkles.getDatabase().rawQueryWithFactory(factory, sql, null, null);
    }
}
