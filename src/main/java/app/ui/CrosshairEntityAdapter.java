/*
 * Builds and runs the insert for one CustomCrosshair by reflection over the entity's public
 * instance fields, so the column list follows the class. insert names each field as a column,
 * binds the values in the same order and returns the row id from executeInsert. The statement is
 * compiled afresh on every call and closed afterwards.
 */
package app.ui;

import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase_Impl;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;

/**
 * An insertion adapter of the crosshair DAO over custom_ch_table: writes every column of a crosshair, replacing
 * the row of the same name.
 */
public final class CrosshairEntityAdapter {
    public final CustomCrosshairRoomDatabase_Impl database;
    public final int kind;

    public CrosshairEntityAdapter(CustomCrosshairRoomDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    /** Each public instance field of the entity is the column of the same name. */
    private static List<Field> columns() {
        List<Field> fields = new ArrayList<>();
        // getFields includes inherited public fields in no guaranteed order. Names and values both
        // come from this one list, so they stay aligned.
        for (Field field : CustomCrosshair.class.getFields()) {
            // Static constants are skipped so only per-row values become columns.
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }

    public long insert(CustomCrosshair crosshair) {
        List<Field> fields = columns();
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field field : fields) {
            // Only the first name and mark go without a leading comma: fields a and b give `a`,`b`
            // and ?,?.
            names.append(names.length() == 0 ? "`" : ",`").append(field.getName()).append('`');
            marks.append(marks.length() == 0 ? "?" : ",?");
        }
        SQLiteStatement statement = database.compileStatement(
                "INSERT OR REPLACE INTO `custom_ch_table` (" + names + ") VALUES (" + marks + ")");
        try {
            for (int i = 0; i < fields.size(); i++) {
                // Parameters are 1-based, hence i + 1. Booleans bind as 1 or 0 and floats as
                // doubles, and other numbers bind as longs. A value of any other type fails the
                // Number cast.
                Object value = fields.get(i).get(crosshair);
                if (value == null) {
                    statement.bindNull(i + 1);
                } else if (value instanceof String) {
                    statement.bindString(i + 1, (String) value);
                } else if (value instanceof Boolean) {
                    statement.bindLong(i + 1, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float) {
                    statement.bindDouble(i + 1, (Float) value);
                } else {
                    statement.bindLong(i + 1, ((Number) value).longValue());
                }
            }
            return statement.executeInsert();
        } catch (IllegalAccessException e) {
            // The checked reflection error is wrapped unchecked; finally closes the statement
            // whether the insert succeeds or throws.
            throw new IllegalStateException(e);
        } finally {
            statement.close();
        }
    }
}
