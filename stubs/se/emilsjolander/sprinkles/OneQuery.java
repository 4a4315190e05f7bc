// Stand-in for Sprinkles' OneQuery (not served): the first row of a query as a model.
package se.emilsjolander.sprinkles;

import android.database.Cursor;

public final class OneQuery<T extends Model> {

    private final Class<T> modelClass;
    private final String sql;
    private final Object[] args;

    OneQuery(Class<T> modelClass, String sql, Object[] args) {
        this.modelClass = modelClass;
        this.sql = sql;
        this.args = args;
    }

    /**
     * Returns the first row as a model, or null when the query finds none.
     */
    public T get() {
        Cursor cursor = Query.run(modelClass, sql, args);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return ModelInfo.of(modelClass).fromCursor(modelClass, cursor);
        } finally {
            cursor.close();
        }
    }
}
