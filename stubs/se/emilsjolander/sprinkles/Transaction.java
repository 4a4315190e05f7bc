// Stand-in for Sprinkles' Transaction (not served): a database transaction that keeps its writes only if marked successful.
package se.emilsjolander.sprinkles;

import android.database.sqlite.SQLiteDatabase;

public class Transaction {

    private final SQLiteDatabase db;
    private boolean successful;

    public Transaction() {
        db = Sprinkles.getDatabase();
        db.beginTransaction();
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    /**
     * Ends the transaction, committing it if it was marked successful and rolling it back otherwise.
     */
    public void finish() {
        if (successful) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
    }
}
