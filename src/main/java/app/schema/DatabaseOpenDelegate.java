package app.schema;

import A4.z_2;

import J0.f_2;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import s0.q_2;

import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase_Impl;

/**
 * Room database schema handler for verification and lifecycle management.
 * <p>
 * This delegate extends K4.f_2 to handle validation of database table
 * structures and manage database lifecycle events like schema creation and opening.
 * </p>
 */
public final class DatabaseOpenDelegate extends K4.f_2 {
    // 0 = WorkManager database, any other value = custom crosshair database
    public final int databaseKind;
    /**
     * Holds either a WorkDatabase_Impl or a CustomCrosshairRoomDatabase_Impl. Every method casts
     * it according to databaseKind. The kind set by a constructor must therefore always match the
     * instance it stores, or the cast throws ClassCastException.
     */
    public final q_2 database;

    /**
     * Creates a new database open delegate for the z3 CustomCrosshair database.
     *
     * @param database The database instance to handle operations for
     */
    public DatabaseOpenDelegate(final CustomCrosshairRoomDatabase_Impl database) {
        super(1);
        // Any nonzero kind selects the default branches below, so 1 routes every call to the
        // crosshair code.
        this.databaseKind = 1;
        this.database = database;
    }

    /**
     * Creates a new database open delegate for the WorkManager database.
     *
     * @param database The database instance to handle operations for
     */
    public DatabaseOpenDelegate(final WorkDatabase_Impl database) {
        super(12);
        // Kind 0 is the only value that selects the WorkManager branches.
        this.databaseKind = 0;
        this.database = database;
    }

    /**
     * Creates every table, index and the room_master_table row for the selected schema. All
     * statements use IF NOT EXISTS or INSERT OR REPLACE. Running this on a database that already
     * has these objects only rewrites the master row and leaves existing rows in the other tables
     * alone.
     */
    @Override
    public void a(final x0.c_2 connection) {
        switch (this.databaseKind) {
            // Dependency references WorkSpec before WorkSpec is created. This order works because
            // SQLite does not require a parent table to exist when a child table is created, only
            // when rows are written with enforcement on.
            case 0:
                // WorkDatabase
                connection.k("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                connection.k("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                connection.k("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // WorkSpec has no foreign keys of its own. Dependency, WorkTag, SystemIdInfo,
                // WorkName and WorkProgress all reference its id with cascade on update and
                // delete, so changing or removing a WorkSpec id carries through to their rows.
                connection.k("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                connection.k("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                connection.k("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                connection.k("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                connection.k("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                connection.k("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                connection.k("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                connection.k("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                connection.k("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                connection.k("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                connection.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row for this id however often the statement
                // runs. The stored hash differs between the two branches.
                connection.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
            default:
                // CustomCrosshairRoomDatabase
                connection.k("CREATE TABLE IF NOT EXISTS `custom_ch_table` (`name` TEXT NOT NULL, `bg` TEXT, `bitmap` TEXT, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `innerLinesEnabled` INTEGER NOT NULL, `innerLineTopEnabled` INTEGER NOT NULL, `innerLineBottomEnabled` INTEGER NOT NULL, `innerLineLeftEnabled` INTEGER NOT NULL, `innerLineRightEnabled` INTEGER NOT NULL, `innerLineLength` INTEGER NOT NULL, `innerLineThickness` INTEGER NOT NULL, `innerLineGap` INTEGER NOT NULL, `innerLineOpacity` INTEGER NOT NULL, `innerLineColor` INTEGER NOT NULL, `innerLineOutlineEnabled` INTEGER NOT NULL, `innerLineOutlineType` TEXT, `innerLineOutlineWidth` REAL NOT NULL, `innerLineOutlineGapWidth` INTEGER NOT NULL, `innerLineOutlineOpacity` INTEGER NOT NULL, `innerLineOutlineColor` INTEGER NOT NULL, `dotEnabled` INTEGER NOT NULL, `dotType` TEXT, `dotSize` INTEGER NOT NULL, `dotLineWidth` INTEGER NOT NULL, `dotOpacity` INTEGER NOT NULL, `dotColor` INTEGER NOT NULL, `ringEnabled` INTEGER NOT NULL, `ringType` TEXT, `ringRadius` INTEGER NOT NULL, `ringThickness` REAL NOT NULL, `ringOpacity` INTEGER NOT NULL, `ringColor` INTEGER NOT NULL, `outerLinesEnabled` INTEGER NOT NULL, `outerLineTopEnabled` INTEGER NOT NULL, `outerLineBottomEnabled` INTEGER NOT NULL, `outerLineLeftEnabled` INTEGER NOT NULL, `outerLineRightEnabled` INTEGER NOT NULL, `outerLinesLength` INTEGER NOT NULL, `outerLineThickness` INTEGER NOT NULL, `outerLineGap` INTEGER NOT NULL, `outerLineRotation` REAL NOT NULL, `outerLineOpacity` INTEGER NOT NULL, `isOuterLinesRotationAniEnabled` INTEGER NOT NULL, `outerLinesRotationAniDirection` TEXT, `outerLinesRotationAniValue` REAL NOT NULL, `outerLinesRotationAniSpeed` INTEGER NOT NULL, `outerLineColor` INTEGER NOT NULL, `outerLineOutlineEnabled` INTEGER NOT NULL, `outerLineOutlineType` TEXT, `outerLineOutlineWidth` REAL NOT NULL, `outerLineOutlineGapWidth` INTEGER NOT NULL, `outerLineOutlineOpacity` INTEGER NOT NULL, `outerLineOutlineColor` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                connection.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                connection.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f668240de5e724f4cfa68ded602da454')");
                return;
        }
    }

    /**
     * Drops the tables of the selected schema and then walks the callback list. room_master_table
     * is in neither drop list and survives this call.
     */
    @Override
    public void b(final x0.c_2 connection) {
        switch (this.databaseKind) {
            case 0:
                // WorkDatabase
                connection.k("DROP TABLE IF EXISTS `Dependency`");
                // While foreign keys are enforced, dropping WorkSpec first deletes its rows. That
                // delete cascades into WorkTag, SystemIdInfo, WorkName and WorkProgress instead of
                // failing, because every reference to WorkSpec is ON DELETE CASCADE. Dependency is
                // already gone by then.
                connection.k("DROP TABLE IF EXISTS `WorkSpec`");
                connection.k("DROP TABLE IF EXISTS `WorkTag`");
                connection.k("DROP TABLE IF EXISTS `SystemIdInfo`");
                connection.k("DROP TABLE IF EXISTS `WorkName`");
                connection.k("DROP TABLE IF EXISTS `WorkProgress`");
                connection.k("DROP TABLE IF EXISTS `Preference`");

                // A null list skips the walk. Each entry is only dereferenced through getClass(),
                // so a null entry throws NullPointerException and no method of the entry is
                // called.
                final ArrayList<f_2> workCallbacks = ((WorkDatabase_Impl) this.database).f;
                if (workCallbacks != null) {
                    // The size is read once before the loop, but each entry is fetched again from
                    // the field. The list must not shrink during the walk, or get() throws
                    // IndexOutOfBoundsException.
                    for (int workCallbackIndex = 0, workCallbackCount = workCallbacks.size(); workCallbackIndex < workCallbackCount; workCallbackIndex++) {
                        ((f_2) ((WorkDatabase_Impl) this.database).f.get(workCallbackIndex)).getClass();
                    }
                }
                return;
            default:
                // CustomCrosshairRoomDatabase
                connection.k("DROP TABLE IF EXISTS `custom_ch_table`");

                final ArrayList<f_2> crosshairsCallbacks = ((CustomCrosshairRoomDatabase_Impl) this.database).f;
                if (crosshairsCallbacks != null) {
                    // The enhanced for loop uses the ArrayList iterator, so changing the list
                    // during the walk throws ConcurrentModificationException.
                    for (final f_2 callback : crosshairsCallbacks) {
                        callback.getClass();
                    }
                }
                return;
        }
    }

    /**
     * Only walks the callback list of the selected database and issues no SQL on the connection.
     */
    @Override
    public void i(final x0.c_2 connection) {
        switch (this.databaseKind) {
            case 0:
                // WorkDatabase
                final ArrayList<f_2> workCallbacks = ((WorkDatabase_Impl) this.database).f;
                if (workCallbacks != null) {
                    for (int workCallbackIndex = 0, workCallbackCount = workCallbacks.size(); workCallbackIndex < workCallbackCount; workCallbackIndex++) {
                        ((f_2) ((WorkDatabase_Impl) this.database).f.get(workCallbackIndex)).getClass();
                    }
                }
                return;
            default:
                // CustomCrosshairRoomDatabase
                final ArrayList<f_2> crosshairsCallbacks = ((CustomCrosshairRoomDatabase_Impl) this.database).f;
                if (crosshairsCallbacks != null) {
                    for (final f_2 callback : crosshairsCallbacks) {
                        callback.getClass();
                    }
                }
                return;
        }
    }

    /**
     * The database stores this connection in its field a before anything else runs. The call to k
     * and the callbacks below therefore see it already stored.
     */
    @Override
    public void j(final x0.c_2 connection) {
        switch (this.databaseKind) {
            case 0:
                // WorkDatabase
                ((WorkDatabase_Impl) this.database).a = connection;
                // In SQLite, foreign_keys is a per-connection setting and is off by default, so it
                // must be set on every open. It comes before k and the callbacks so any writes
                // they make already enforce the cascades declared in the WorkDatabase schema.
                connection.k("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).k(connection);

                final ArrayList<f_2> workCallbacks = ((WorkDatabase_Impl) this.database).f;
                if (workCallbacks != null) {
                    for (int workCallbackIndex = 0, workCallbackCount = workCallbacks.size(); workCallbackIndex < workCallbackCount; workCallbackIndex++) {
                        ((f_2) ((WorkDatabase_Impl) this.database)
                                .f
                                .get(workCallbackIndex))
                                .getClass();
                        // The static f_2.a is called once per list entry with the same connection,
                        // not on the entry itself. An empty or null list means it is never called.
                        f_2.a(connection);
                    }
                }
                return;
            default:
                // CustomCrosshairRoomDatabase
                ((CustomCrosshairRoomDatabase_Impl) this.database).a = connection;
                ((CustomCrosshairRoomDatabase_Impl) this.database).k(connection);

                final ArrayList<f_2> crosshairsCallbacks = ((CustomCrosshairRoomDatabase_Impl) this.database).f;
                if (crosshairsCallbacks != null) {
                    for (final f_2 callback : crosshairsCallbacks) {
                        callback.getClass();
                        f_2.a(connection);
                    }
                }
                return;
        }
    }

    /**
     * Both kinds run the same single call, since case 0 falls through to default.
     */
    @Override
    public void k(final x0.c_2 connection) {
        switch (this.databaseKind) {
            case 0:
            default:
                // WorkDatabase, CustomCrosshairRoomDatabase (identical bodies)
                j5.f_2.j(connection);
                return;
        }
    }

    /**
     * Compares each expected table description with what the connection reports. The first table
     * that differs produces a failure result carrying both descriptions, and tables after it are
     * not checked. Success comes only after the last table matches. The expected columns, keys and
     * indices must be kept in step with the CREATE statements in a, or a database created by a
     * fails this check.
     */
    @Override
    public z_2 l(final x0.c_2 connection) {
        switch (this.databaseKind) {
            case 0: {
                // WorkDatabase
                final HashMap<String, u0.a_2> _columnsDependency = new HashMap<>(2);
                // The first argument is 1 and 2 for the columns in PRIMARY KEY order and 0 for all
                // others. The boolean is true for NOT NULL columns. For example, Dependency lists
                // work_spec_id then prerequisite_id in its key, hence 1 then 2.
                _columnsDependency.put("work_spec_id", new u0.a_2(1, "work_spec_id", "TEXT", null, true, 1));
                _columnsDependency.put("prerequisite_id", new u0.a_2(2, "prerequisite_id", "TEXT", null, true, 1));
                final HashSet<u0.b_2> _foreignKeysDependency = new HashSet<>(2);
                _foreignKeysDependency.add(new u0.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                _foreignKeysDependency.add(new u0.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                final HashSet<u0.d_2> _indicesDependency = new HashSet<>(2);
                _indicesDependency.add(new u0.d_2("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
                _indicesDependency.add(new u0.d_2("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                final u0.e_2 _infoDependency = new u0.e_2("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency);
                final u0.e_2 _existingDependency = u0.e_2.a(connection, "Dependency");
                if (!_infoDependency.equals(_existingDependency))
                    return new z_2(false, "Dependency(androidx.work.impl.model.Dependency).\n"
                            + " Expected:\n" + _infoDependency + "\n"
                            + " Found:\n" + _existingDependency);
                // The capacity 25 equals the number of WorkSpec columns and is only a sizing hint
                // for the map.
                final HashMap<String, u0.a_2> _columnsWorkSpec = new HashMap<>(25);
                // id is the sole primary key column of WorkSpec, so it alone has 1.
                _columnsWorkSpec.put("id", new u0.a_2(1, "id", "TEXT", null, true, 1));
                _columnsWorkSpec.put("state", new u0.a_2(0, "state", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("worker_class_name", new u0.a_2(0, "worker_class_name", "TEXT", null, true, 1));
                // This column is nullable in the CREATE statement, so the boolean is false here.
                // The same holds for required_network_type and content_uri_triggers.
                _columnsWorkSpec.put("input_merger_class_name", new u0.a_2(0, "input_merger_class_name", "TEXT", null, false, 1));
                _columnsWorkSpec.put("input", new u0.a_2(0, "input", "BLOB", null, true, 1));
                _columnsWorkSpec.put("output", new u0.a_2(0, "output", "BLOB", null, true, 1));
                _columnsWorkSpec.put("initial_delay", new u0.a_2(0, "initial_delay", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("interval_duration", new u0.a_2(0, "interval_duration", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("flex_duration", new u0.a_2(0, "flex_duration", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("run_attempt_count", new u0.a_2(0, "run_attempt_count", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("backoff_policy", new u0.a_2(0, "backoff_policy", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("backoff_delay_duration", new u0.a_2(0, "backoff_delay_duration", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("period_start_time", new u0.a_2(0, "period_start_time", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("minimum_retention_duration", new u0.a_2(0, "minimum_retention_duration", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("schedule_requested_at", new u0.a_2(0, "schedule_requested_at", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("run_in_foreground", new u0.a_2(0, "run_in_foreground", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("out_of_quota_policy", new u0.a_2(0, "out_of_quota_policy", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("required_network_type", new u0.a_2(0, "required_network_type", "INTEGER", null, false, 1));
                _columnsWorkSpec.put("requires_charging", new u0.a_2(0, "requires_charging", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("requires_device_idle", new u0.a_2(0, "requires_device_idle", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("requires_battery_not_low", new u0.a_2(0, "requires_battery_not_low", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("requires_storage_not_low", new u0.a_2(0, "requires_storage_not_low", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("trigger_content_update_delay", new u0.a_2(0, "trigger_content_update_delay", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("trigger_max_content_delay", new u0.a_2(0, "trigger_max_content_delay", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("content_uri_triggers", new u0.a_2(0, "content_uri_triggers", "BLOB", null, false, 1));
                // Empty because WorkSpec is only referenced by other tables and references none
                // itself.
                final HashSet<u0.b_2> _foreignKeysWorkSpec = new HashSet<>(0);
                final HashSet<u0.d_2> _indicesWorkSpec = new HashSet<>(2);
                _indicesWorkSpec.add(new u0.d_2("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                _indicesWorkSpec.add(new u0.d_2("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                final u0.e_2 _infoWorkSpec = new u0.e_2("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec);
                final u0.e_2 _existingWorkSpec = u0.e_2.a(connection, "WorkSpec");
                if (!_infoWorkSpec.equals(_existingWorkSpec))
                    return new z_2(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n"
                            + " Expected:\n" + _infoWorkSpec + "\n"
                            + " Found:\n" + _existingWorkSpec);
                final HashMap<String, u0.a_2> _columnsWorkTag = new HashMap<>(2);
                _columnsWorkTag.put("tag", new u0.a_2(1, "tag", "TEXT", null, true, 1));
                _columnsWorkTag.put("work_spec_id", new u0.a_2(2, "work_spec_id", "TEXT", null, true, 1));
                final HashSet<u0.b_2> _foreignKeysWorkTag = new HashSet<>(1);
                _foreignKeysWorkTag.add(new u0.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<u0.d_2> _indicesWorkTag = new HashSet<>(1);
                _indicesWorkTag.add(new u0.d_2("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                final u0.e_2 _infoWorkTag = new u0.e_2("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag);
                final u0.e_2 _existingWorkTag = u0.e_2.a(connection, "WorkTag");
                if (!_infoWorkTag.equals(_existingWorkTag))
                    return new z_2(false, "WorkTag(androidx.work.impl.model.WorkTag).\n"
                            + " Expected:\n" + _infoWorkTag + "\n"
                            + " Found:\n" + _existingWorkTag);
                final HashMap<String, u0.a_2> _columnsSystemIdInfo = new HashMap<>(2);
                _columnsSystemIdInfo.put("work_spec_id", new u0.a_2(1, "work_spec_id", "TEXT", null, true, 1));
                _columnsSystemIdInfo.put("system_id", new u0.a_2(0, "system_id", "INTEGER", null, true, 1));
                final HashSet<u0.b_2> _foreignKeysSystemIdInfo = new HashSet<>(1);
                _foreignKeysSystemIdInfo.add(new u0.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<u0.d_2> _indicesSystemIdInfo = new HashSet<>(0);
                final u0.e_2 _infoSystemIdInfo = new u0.e_2("SystemIdInfo", _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo);
                final u0.e_2 _existingSystemIdInfo = u0.e_2.a(connection, "SystemIdInfo");
                if (!_infoSystemIdInfo.equals(_existingSystemIdInfo))
                    return new z_2(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n"
                            + " Expected:\n" + _infoSystemIdInfo + "\n"
                            + " Found:\n" + _existingSystemIdInfo);
                final HashMap<String, u0.a_2> _columnsWorkName = new HashMap<>(2);
                _columnsWorkName.put("name", new u0.a_2(1, "name", "TEXT", null, true, 1));
                _columnsWorkName.put("work_spec_id", new u0.a_2(2, "work_spec_id", "TEXT", null, true, 1));
                final HashSet<u0.b_2> _foreignKeysWorkName = new HashSet<>(1);
                _foreignKeysWorkName.add(new u0.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<u0.d_2> _indicesWorkName = new HashSet<>(1);
                _indicesWorkName.add(new u0.d_2("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                final u0.e_2 _infoWorkName = new u0.e_2("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName);
                final u0.e_2 _existingWorkName = u0.e_2.a(connection, "WorkName");
                if (!_infoWorkName.equals(_existingWorkName))
                    return new z_2(false, "WorkName(androidx.work.impl.model.WorkName).\n"
                            + " Expected:\n" + _infoWorkName + "\n"
                            + " Found:\n" + _existingWorkName);
                final HashMap<String, u0.a_2> _columnsWorkProgress = new HashMap<>(2);
                _columnsWorkProgress.put("work_spec_id", new u0.a_2(1, "work_spec_id", "TEXT", null, true, 1));
                _columnsWorkProgress.put("progress", new u0.a_2(0, "progress", "BLOB", null, true, 1));
                final HashSet<u0.b_2> _foreignKeysWorkProgress = new HashSet<>(1);
                _foreignKeysWorkProgress.add(new u0.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<u0.d_2> _indicesWorkProgress = new HashSet<>(0);
                final u0.e_2 _infoWorkProgress = new u0.e_2("WorkProgress", _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress);
                final u0.e_2 _existingWorkProgress = u0.e_2.a(connection, "WorkProgress");
                if (!_infoWorkProgress.equals(_existingWorkProgress))
                    return new z_2(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n"
                            + " Expected:\n" + _infoWorkProgress + "\n"
                            + " Found:\n" + _existingWorkProgress);
                final HashMap<String, u0.a_2> _columnsPreference = new HashMap<>(2);
                _columnsPreference.put("key", new u0.a_2(1, "key", "TEXT", null, true, 1));
                _columnsPreference.put("long_value", new u0.a_2(0, "long_value", "INTEGER", null, false, 1));
                final HashSet<u0.b_2> _foreignKeysPreference = new HashSet<>(0);
                final HashSet<u0.d_2> _indicesPreference = new HashSet<>(0);
                final u0.e_2 _infoPreference = new u0.e_2("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference);
                final u0.e_2 _existingPreference = u0.e_2.a(connection, "Preference");
                // Preference is the last table checked, so its result is the method's result.
                return !_infoPreference.equals(_existingPreference)
                        ? new z_2(false, "Preference(androidx.work.impl.model.Preference).\n"
                        + " Expected:\n" + _infoPreference + "\n"
                        + " Found:\n" + _existingPreference)
                        : new z_2(true, null);
            }

            default: {
                // CustomCrosshairRoomDatabase
                final HashMap<String, u0.a_2> _columns = new HashMap<>(54);
                // name is the sole primary key, so the table holds at most one row per name.
                _columns.put("name", new u0.a_2(1, "name", "TEXT", null, true, 1));
                _columns.put("bg", new u0.a_2(0, "bg", "TEXT", null, false, 1));
                _columns.put("bitmap", new u0.a_2(0, "bitmap", "TEXT", null, false, 1));
                _columns.put("height", new u0.a_2(0, "height", "INTEGER", null, true, 1));
                _columns.put("width", new u0.a_2(0, "width", "INTEGER", null, true, 1));
                _columns.put("innerLinesEnabled", new u0.a_2(0, "innerLinesEnabled", "INTEGER", null, true, 1));
                _columns.put("innerLineTopEnabled", new u0.a_2(0, "innerLineTopEnabled", "INTEGER", null, true, 1));
                _columns.put("innerLineBottomEnabled", new u0.a_2(0, "innerLineBottomEnabled", "INTEGER", null, true, 1));
                _columns.put("innerLineLeftEnabled", new u0.a_2(0, "innerLineLeftEnabled", "INTEGER", null, true, 1));
                _columns.put("innerLineRightEnabled", new u0.a_2(0, "innerLineRightEnabled", "INTEGER", null, true, 1));
                _columns.put("innerLineLength", new u0.a_2(0, "innerLineLength", "INTEGER", null, true, 1));
                _columns.put("innerLineThickness", new u0.a_2(0, "innerLineThickness", "INTEGER", null, true, 1));
                _columns.put("innerLineGap", new u0.a_2(0, "innerLineGap", "INTEGER", null, true, 1));
                _columns.put("innerLineOpacity", new u0.a_2(0, "innerLineOpacity", "INTEGER", null, true, 1));
                _columns.put("innerLineColor", new u0.a_2(0, "innerLineColor", "INTEGER", null, true, 1));
                _columns.put("innerLineOutlineEnabled", new u0.a_2(0, "innerLineOutlineEnabled", "INTEGER", null, true, 1));
                _columns.put("innerLineOutlineType", new u0.a_2(0, "innerLineOutlineType", "TEXT", null, false, 1));
                _columns.put("innerLineOutlineWidth", new u0.a_2(0, "innerLineOutlineWidth", "REAL", null, true, 1));
                _columns.put("innerLineOutlineGapWidth", new u0.a_2(0, "innerLineOutlineGapWidth", "INTEGER", null, true, 1));
                _columns.put("innerLineOutlineOpacity", new u0.a_2(0, "innerLineOutlineOpacity", "INTEGER", null, true, 1));
                _columns.put("innerLineOutlineColor", new u0.a_2(0, "innerLineOutlineColor", "INTEGER", null, true, 1));
                _columns.put("dotEnabled", new u0.a_2(0, "dotEnabled", "INTEGER", null, true, 1));
                _columns.put("dotType", new u0.a_2(0, "dotType", "TEXT", null, false, 1));
                _columns.put("dotSize", new u0.a_2(0, "dotSize", "INTEGER", null, true, 1));
                _columns.put("dotLineWidth", new u0.a_2(0, "dotLineWidth", "INTEGER", null, true, 1));
                _columns.put("dotOpacity", new u0.a_2(0, "dotOpacity", "INTEGER", null, true, 1));
                _columns.put("dotColor", new u0.a_2(0, "dotColor", "INTEGER", null, true, 1));
                _columns.put("ringEnabled", new u0.a_2(0, "ringEnabled", "INTEGER", null, true, 1));
                _columns.put("ringType", new u0.a_2(0, "ringType", "TEXT", null, false, 1));
                _columns.put("ringRadius", new u0.a_2(0, "ringRadius", "INTEGER", null, true, 1));
                _columns.put("ringThickness", new u0.a_2(0, "ringThickness", "REAL", null, true, 1));
                _columns.put("ringOpacity", new u0.a_2(0, "ringOpacity", "INTEGER", null, true, 1));
                _columns.put("ringColor", new u0.a_2(0, "ringColor", "INTEGER", null, true, 1));
                _columns.put("outerLinesEnabled", new u0.a_2(0, "outerLinesEnabled", "INTEGER", null, true, 1));
                _columns.put("outerLineTopEnabled", new u0.a_2(0, "outerLineTopEnabled", "INTEGER", null, true, 1));
                _columns.put("outerLineBottomEnabled", new u0.a_2(0, "outerLineBottomEnabled", "INTEGER", null, true, 1));
                _columns.put("outerLineLeftEnabled", new u0.a_2(0, "outerLineLeftEnabled", "INTEGER", null, true, 1));
                _columns.put("outerLineRightEnabled", new u0.a_2(0, "outerLineRightEnabled", "INTEGER", null, true, 1));
                _columns.put("outerLinesLength", new u0.a_2(0, "outerLinesLength", "INTEGER", null, true, 1));
                _columns.put("outerLineThickness", new u0.a_2(0, "outerLineThickness", "INTEGER", null, true, 1));
                _columns.put("outerLineGap", new u0.a_2(0, "outerLineGap", "INTEGER", null, true, 1));
                _columns.put("outerLineRotation", new u0.a_2(0, "outerLineRotation", "REAL", null, true, 1));
                _columns.put("outerLineOpacity", new u0.a_2(0, "outerLineOpacity", "INTEGER", null, true, 1));
                _columns.put("isOuterLinesRotationAniEnabled", new u0.a_2(0, "isOuterLinesRotationAniEnabled", "INTEGER", null, true, 1));
                _columns.put("outerLinesRotationAniDirection", new u0.a_2(0, "outerLinesRotationAniDirection", "TEXT", null, false, 1));
                _columns.put("outerLinesRotationAniValue", new u0.a_2(0, "outerLinesRotationAniValue", "REAL", null, true, 1));
                _columns.put("outerLinesRotationAniSpeed", new u0.a_2(0, "outerLinesRotationAniSpeed", "INTEGER", null, true, 1));
                _columns.put("outerLineColor", new u0.a_2(0, "outerLineColor", "INTEGER", null, true, 1));
                _columns.put("outerLineOutlineEnabled", new u0.a_2(0, "outerLineOutlineEnabled", "INTEGER", null, true, 1));
                _columns.put("outerLineOutlineType", new u0.a_2(0, "outerLineOutlineType", "TEXT", null, false, 1));
                _columns.put("outerLineOutlineWidth", new u0.a_2(0, "outerLineOutlineWidth", "REAL", null, true, 1));
                _columns.put("outerLineOutlineGapWidth", new u0.a_2(0, "outerLineOutlineGapWidth", "INTEGER", null, true, 1));
                _columns.put("outerLineOutlineOpacity", new u0.a_2(0, "outerLineOutlineOpacity", "INTEGER", null, true, 1));
                _columns.put("outerLineOutlineColor", new u0.a_2(0, "outerLineOutlineColor", "INTEGER", null, true, 1));
                // custom_ch_table declares no foreign keys and no indices in a, so both expected
                // sets stay empty.
                final HashSet<u0.b_2> _foreignKeys = new HashSet<>(0);
                final HashSet<u0.d_2> _indices = new HashSet<>(0);
                final u0.e_2 _info = new u0.e_2("custom_ch_table", _columns, _foreignKeys, _indices);
                final u0.e_2 _existing = u0.e_2.a(connection, "custom_ch_table");
                return !_info.equals(_existing)
                        ? new z_2(false, "custom_ch_table(z3.core.widget.crosshair.db.room.model.CustomCrosshair).\n"
                        + " Expected:\n" + _info + "\n"
                        + " Found:\n" + _existing)
                        : new z_2(true, null);
            }
        }
    }
}
