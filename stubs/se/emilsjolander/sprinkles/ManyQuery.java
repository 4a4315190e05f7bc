// Stand-in for Sprinkles' ManyQuery (not served): all rows of a query as a list of models.
package se.emilsjolander.sprinkles;

public final class ManyQuery<T extends Model> {

    private final Class<T> modelClass;
    private final String sql;
    private final Object[] args;

    ManyQuery(Class<T> modelClass, String sql, Object[] args) {
        this.modelClass = modelClass;
        this.sql = sql;
        this.args = args;
    }

    /**
     * Runs the query. The caller closes the returned list when done with it.
     */
    public CursorList<T> get() {
        return new CursorList<T>(Query.run(modelClass, sql, args), modelClass);
    }
}
