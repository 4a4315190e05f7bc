// Stand-in for the Sprinkles ORM (not served): keeps the app's one SQLite database, with a table per model class made on first use.
package se.emilsjolander.sprinkles;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public final class Sprinkles {

    private static final String DATABASE_NAME = "sprinkles.db";

    private static Sprinkles instance;

    private final SQLiteOpenHelper helper;
    private final Set<Class<?>> createdTables = new HashSet<Class<?>>();

    private Sprinkles(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are made on demand, see tableFor.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Opens (on first use) the database in the given context's app. Calling it again, as a new
     * Application does, starts over with that context.
     */
    public static synchronized Sprinkles init(Context context) {
        if (instance != null) {
            instance.helper.close();
        }
        instance = new Sprinkles(context);
        return instance;
    }

    static synchronized SQLiteDatabase getDatabase() {
        if (instance == null) {
            throw new IllegalStateException("Sprinkles.init was not called");
        }
        return instance.helper.getWritableDatabase();
    }

    /**
     * Returns the model's table description, creating its table first if this run has not yet.
     */
    static synchronized ModelInfo tableFor(Class<?> modelClass) {
        ModelInfo info = ModelInfo.of(modelClass);
        SQLiteDatabase db = getDatabase();
        if (instance.createdTables.add(modelClass)) {
            db.execSQL(info.createTableSql());
        }
        return info;
    }
}
