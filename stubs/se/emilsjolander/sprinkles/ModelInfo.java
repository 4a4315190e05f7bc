// Part of the Sprinkles stand-in (not served): a model class's table, columns and key, read from its annotations.
package se.emilsjolander.sprinkles;

import android.content.ContentValues;
import android.database.Cursor;

import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ModelInfo {

    private static final Map<Class<?>, ModelInfo> CACHE = new HashMap<Class<?>, ModelInfo>();

    final String table;
    final List<Field> columns = new ArrayList<Field>();
    final List<Field> keys = new ArrayList<Field>();

    private ModelInfo(Class<?> modelClass) {
        table = modelClass.getAnnotation(Table.class).value();
        for (Class<?> type = modelClass; type != null && type != Model.class;
                type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getAnnotation(Column.class) == null) {
                    continue;
                }
                field.setAccessible(true);
                columns.add(field);
                if (field.getAnnotation(Key.class) != null) {
                    keys.add(field);
                }
            }
        }
    }

    static synchronized ModelInfo of(Class<?> modelClass) {
        ModelInfo info = CACHE.get(modelClass);
        if (info == null) {
            info = new ModelInfo(modelClass);
            CACHE.put(modelClass, info);
        }
        return info;
    }

    static String columnName(Field field) {
        return field.getAnnotation(Column.class).value();
    }

    String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        for (int i = 0; i < columns.size(); i++) {
            Field field = columns.get(i);
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(columnName(field)).append(' ').append(sqlType(field.getType()));
        }
        if (!keys.isEmpty()) {
            sql.append(", PRIMARY KEY (");
            for (int i = 0; i < keys.size(); i++) {
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append(columnName(keys.get(i)));
            }
            sql.append(')');
        }
        return sql.append(')').toString();
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class
                || type == Byte.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class
                || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        // Any type not matched above falls back to TEXT, whereas real Sprinkles takes the column
        // type from the type serializer registered for the field's type.
        return "TEXT";
    }

    ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        for (Field field : columns) {
            String name = columnName(field);
            Object value = get(field, model);
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Long || value instanceof Integer || value instanceof Short
                    || value instanceof Byte) {
                values.put(name, ((Number) value).longValue());
            } else if (value instanceof Float || value instanceof Double) {
                values.put(name, ((Number) value).doubleValue());
            } else if (value instanceof byte[]) {
                values.put(name, (byte[]) value);
            } else {
                // Any other field type is written as its toString() text and read back with
                // getString in fromCursor; real Sprinkles converts such a field with the type
                // serializer registered for its type.
                values.put(name, value.toString());
            }
        }
        return values;
    }

    /** Key columns as a WHERE clause with ? marks, and their values as its arguments. */
    String keyWhere() {
        StringBuilder where = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) {
                where.append(" AND ");
            }
            where.append(columnName(keys.get(i))).append(" = ?");
        }
        return where.toString();
    }

    String[] keyArgs(Object model) {
        String[] args = new String[keys.size()];
        for (int i = 0; i < keys.size(); i++) {
            Object value = get(keys.get(i), model);
            if (value instanceof Boolean) {
                value = (Boolean) value ? 1 : 0;
            }
            args[i] = String.valueOf(value);
        }
        return args;
    }

    /** Builds a model from the cursor's current row, matching columns by name. */
    <T> T fromCursor(Class<T> modelClass, Cursor cursor) {
        T model;
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            model = constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Cannot create " + modelClass.getName(), e);
        }
        for (Field field : columns) {
            int index = cursor.getColumnIndex(columnName(field));
            if (index < 0 || cursor.isNull(index) && field.getType().isPrimitive()) {
                continue;
            }
            Class<?> type = field.getType();
            Object value;
            if (cursor.isNull(index)) {
                value = null;
            } else if (type == int.class || type == Integer.class) {
                value = cursor.getInt(index);
            } else if (type == long.class || type == Long.class) {
                value = cursor.getLong(index);
            } else if (type == short.class || type == Short.class) {
                value = cursor.getShort(index);
            } else if (type == byte.class || type == Byte.class) {
                value = (byte) cursor.getInt(index);
            } else if (type == boolean.class || type == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else if (type == float.class || type == Float.class) {
                value = cursor.getFloat(index);
            } else if (type == double.class || type == Double.class) {
                value = cursor.getDouble(index);
            } else if (type == byte[].class) {
                value = cursor.getBlob(index);
            } else {
                value = cursor.getString(index);
            }
            try {
                field.set(model, value);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return model;
    }

    private static Object get(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
