// Stand-in for Sprinkles' CursorList (not served): the rows of a query cursor, read as models while iterating.
package se.emilsjolander.sprinkles;

import android.database.Cursor;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class CursorList<T extends Model> implements Iterable<T>, Closeable {

    private final Cursor cursor;
    private final Class<T> modelClass;
    private final int count;

    CursorList(Cursor cursor, Class<T> modelClass) {
        this.cursor = cursor;
        this.modelClass = modelClass;
        // Counting fills the cursor window now, so rows deleted while iterating are still listed.
        this.count = cursor.getCount();
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private int position;

            @Override
            public boolean hasNext() {
                return position < count;
            }

            @Override
            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                cursor.moveToPosition(position++);
                return ModelInfo.of(modelClass).fromCursor(modelClass, cursor);
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    public List<T> asList() {
        List<T> list = new ArrayList<T>(count);
        for (T model : this) {
            list.add(model);
        }
        return list;
    }

    @Override
    public void close() {
        cursor.close();
    }
}
