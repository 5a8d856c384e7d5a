/*
 * Holds two Room schemas behind one RoomOpenHelper.Delegate and picks between them with
 * databaseKind. Each constructor sets that kind together with the schema version it passes to the
 * superclass: kind 0 with version 12 for WorkDatabase_Impl, and kind 1 with version 1 for
 * CustomCrosshairRoomDatabase_Impl. Every override switches on the kind. dropAllTables, onCreate
 * and onOpen also cast database to the class the kind implies, so the constructor that ran decides
 * which SQL runs and which callback list is read. createAllTables and onValidateSchema describe
 * the same tables twice, once as SQL and once as TableInfo, and must change together.
 */
package app.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase_Impl;

/**
 * Room database schema handler for verification and lifecycle management.
 * <p>
 * This delegate extends RoomOpenHelper.Delegate to handle validation of database table
 * structures and manage database lifecycle events like schema creation and opening.
 * </p>
 */
public final class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    // 0 = WorkManager database, any other value = custom crosshair database
    public final int databaseKind;
    /**
     * Shared by every override that reads callbacks or stores the connection. It is cast according
     * to databaseKind, and that cast only succeeds because each constructor sets both fields from
     * the same argument type. Setting this field outside the constructors could break that
     * pairing.
     */
    public final RoomDatabase database;

    /**
     * Creates a new database open delegate for the z3 CustomCrosshair database.
     *
     * @param database The database instance to handle operations for
     */
    public DatabaseOpenDelegate(final CustomCrosshairRoomDatabase_Impl database) {
        // Schema version 1 for the crosshair database. RoomOpenHelper uses this number to decide
        // whether a migration is needed, so it must rise whenever the custom_ch_table statements
        // or their expected TableInfo change.
        super(1);
        // Any value other than 0 sends every switch to its default branch. Kind 1 therefore
        // selects the crosshair SQL and the CustomCrosshairRoomDatabase_Impl casts.
        this.databaseKind = 1;
        this.database = database;
    }

    /**
     * Creates a new database open delegate for the WorkManager database.
     *
     * @param database The database instance to handle operations for
     */
    public DatabaseOpenDelegate(final WorkDatabase_Impl database) {
        // Schema version 12 for the WorkManager tables. Like the crosshair version, it goes to
        // RoomOpenHelper, which compares it with the version stored in the file.
        super(12);
        // Kind 0 is the only value that selects the case 0 branches, and with them the
        // WorkDatabase_Impl casts in dropAllTables, onCreate and onOpen.
        this.databaseKind = 0;
        this.database = database;
    }

    /**
     * Builds the full schema for the selected kind on a connection that RoomOpenHelper supplies.
     * Room calls this when a database file is first created, and again after dropAllTables when a
     * destructive migration rebuilds the file.
     */
    @Override
    public void createAllTables(final SupportSQLiteDatabase connection) {
        // Each branch ends in return, so only one schema is ever written to a given connection.
        switch (this.databaseKind) {
            case 0:
                // WorkDatabase
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Dependency is created just before WorkSpec, the table its foreign keys point to.
                // SQLite checks foreign key parents when rows are written, not when tables are
                // created, so this order is accepted. Each index name here also appears in the
                // expected index set in onValidateSchema.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // Three columns lack NOT NULL: input_merger_class_name, required_network_type and
                // content_uri_triggers. They are the only WorkSpec columns expected with notNull
                // false in onValidateSchema, so adding or removing NOT NULL here must be mirrored
                // there.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                // Both WorkSpec indices are single-column. onValidateSchema expects exactly these
                // two names on these two columns.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // The composite key (tag, work_spec_id) lets one work item carry many tags and one
                // tag span many items. A duplicate pair is rejected by the primary key.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // SystemIdInfo keys on work_spec_id alone, so each work item has at most one row.
                // No CREATE INDEX is issued for it, which is why its expected index set is empty.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // WorkName uses the same composite-key and cascade layout as WorkTag, with name in
                // place of tag, and has its own index on work_spec_id.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                // One progress row per work item, removed by the cascade when its WorkSpec row is
                // deleted. No index is created, matching the empty set expected in validation.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference stands alone, with no foreign keys and no indices. long_value is
                // nullable, and validation expects it with notNull false.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // room_master_table is Room's bookkeeping table. RoomOpenHelper reads the stored
                // identity hash back when it later opens the file, to check that the file was
                // built for this schema.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at the fixed id, so running createAllTables
                // again overwrites the hash instead of adding a second row.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
            // Reached for every kind except 0. This is the CustomCrosshairRoomDatabase schema,
            // which consists of one table.
            default:
                // CustomCrosshairRoomDatabase
                connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_ch_table` (`name` TEXT NOT NULL, `bg` TEXT, `bitmap` TEXT, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `innerLinesEnabled` INTEGER NOT NULL, `innerLineTopEnabled` INTEGER NOT NULL, `innerLineBottomEnabled` INTEGER NOT NULL, `innerLineLeftEnabled` INTEGER NOT NULL, `innerLineRightEnabled` INTEGER NOT NULL, `innerLineLength` INTEGER NOT NULL, `innerLineThickness` INTEGER NOT NULL, `innerLineGap` INTEGER NOT NULL, `innerLineOpacity` INTEGER NOT NULL, `innerLineColor` INTEGER NOT NULL, `innerLineOutlineEnabled` INTEGER NOT NULL, `innerLineOutlineType` TEXT, `innerLineOutlineWidth` REAL NOT NULL, `innerLineOutlineGapWidth` INTEGER NOT NULL, `innerLineOutlineOpacity` INTEGER NOT NULL, `innerLineOutlineColor` INTEGER NOT NULL, `dotEnabled` INTEGER NOT NULL, `dotType` TEXT, `dotSize` INTEGER NOT NULL, `dotLineWidth` INTEGER NOT NULL, `dotOpacity` INTEGER NOT NULL, `dotColor` INTEGER NOT NULL, `ringEnabled` INTEGER NOT NULL, `ringType` TEXT, `ringRadius` INTEGER NOT NULL, `ringThickness` REAL NOT NULL, `ringOpacity` INTEGER NOT NULL, `ringColor` INTEGER NOT NULL, `outerLinesEnabled` INTEGER NOT NULL, `outerLineTopEnabled` INTEGER NOT NULL, `outerLineBottomEnabled` INTEGER NOT NULL, `outerLineLeftEnabled` INTEGER NOT NULL, `outerLineRightEnabled` INTEGER NOT NULL, `outerLinesLength` INTEGER NOT NULL, `outerLineThickness` INTEGER NOT NULL, `outerLineGap` INTEGER NOT NULL, `outerLineRotation` REAL NOT NULL, `outerLineOpacity` INTEGER NOT NULL, `isOuterLinesRotationAniEnabled` INTEGER NOT NULL, `outerLinesRotationAniDirection` TEXT, `outerLinesRotationAniValue` REAL NOT NULL, `outerLinesRotationAniSpeed` INTEGER NOT NULL, `outerLineColor` INTEGER NOT NULL, `outerLineOutlineEnabled` INTEGER NOT NULL, `outerLineOutlineType` TEXT, `outerLineOutlineWidth` REAL NOT NULL, `outerLineOutlineGapWidth` INTEGER NOT NULL, `outerLineOutlineOpacity` INTEGER NOT NULL, `outerLineOutlineColor` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                // Same bookkeeping table as the WorkManager branch, but it holds the identity hash
                // of the crosshair schema.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f668240de5e724f4cfa68ded602da454')");
                return;
        }
    }

    /**
     * Drops every table of the selected kind. Room follows this with createAllTables when it
     * rebuilds a database destructively, so the two lists of table names must stay in step.
     */
    @Override
    public void dropAllTables(final SupportSQLiteDatabase connection) {
        // room_master_table is not dropped in either branch. createAllTables uses CREATE TABLE IF
        // NOT EXISTS for it and then replaces its row.
        switch (this.databaseKind) {
            case 0:
                // WorkDatabase
                connection.execSQL("DROP TABLE IF EXISTS `Dependency`");
                // IF EXISTS makes each drop a no-op for a table that is already gone. A partly
                // built file can therefore still be cleared.
                connection.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                connection.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                connection.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                connection.execSQL("DROP TABLE IF EXISTS `WorkName`");
                connection.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                connection.execSQL("DROP TABLE IF EXISTS `Preference`");

                // The callback list belongs to the database object, not to this delegate. The null
                // check means a database built without callbacks skips the loop entirely.
                final ArrayList<RoomDatabase.Callback> workCallbacks = ((WorkDatabase_Impl) this.database).mCallbacks;
                if (workCallbacks != null) {
                    for (int workCallbackIndex = 0, workCallbackCount = workCallbacks.size(); workCallbackIndex < workCallbackCount; workCallbackIndex++) {
                        ((WorkDatabase_Impl) this.database).mCallbacks.get(workCallbackIndex).getClass();
                    }
                }
                // Nothing after the loop depends on the callbacks, so the branch ends here.
                return;
            default:
                // CustomCrosshairRoomDatabase
                connection.execSQL("DROP TABLE IF EXISTS `custom_ch_table`");

                // Same list handling as the WorkManager branch, read from the crosshair database
                // instead.
                final ArrayList<RoomDatabase.Callback> crosshairsCallbacks = ((CustomCrosshairRoomDatabase_Impl) this.database).mCallbacks;
                if (crosshairsCallbacks != null) {
                    // The enhanced for loop walks the list in order. It would throw
                    // ConcurrentModificationException if the list were structurally changed during
                    // the walk.
                    for (final RoomDatabase.Callback callback : crosshairsCallbacks) {
                        callback.getClass();
                    }
                }
                return;
        }
    }

    /**
     * Runs after createAllTables on a newly created file. Here it only walks the selected
     * database's callback list and performs no SQL.
     */
    @Override
    public void onCreate(final SupportSQLiteDatabase connection) {
        // Both branches have the same shape and differ only in which implementation class they
        // cast to.
        switch (this.databaseKind) {
            case 0:
                // WorkDatabase
                final ArrayList<RoomDatabase.Callback> workCallbacks = ((WorkDatabase_Impl) this.database).mCallbacks;
                // A null list skips the loop, so a newly created database with no callbacks does
                // no work here.
                if (workCallbacks != null) {
                    for (int workCallbackIndex = 0, workCallbackCount = workCallbacks.size(); workCallbackIndex < workCallbackCount; workCallbackIndex++) {
                        ((WorkDatabase_Impl) this.database).mCallbacks.get(workCallbackIndex).getClass();
                    }
                }
                return;
            default:
                // CustomCrosshairRoomDatabase
                final ArrayList<RoomDatabase.Callback> crosshairsCallbacks = ((CustomCrosshairRoomDatabase_Impl) this.database).mCallbacks;
                // Mirrors the WorkManager branch for the crosshair database.
                if (crosshairsCallbacks != null) {
                    for (final RoomDatabase.Callback callback : crosshairsCallbacks) {
                        callback.getClass();
                    }
                }
                return;
        }
    }

    /**
     * The database stores this connection in its field mDatabase before anything else runs. The call to
     * internalInitInvalidationTracker and the callbacks below therefore see it already stored.
     */
    @Override
    public void onOpen(final SupportSQLiteDatabase connection) {
        // Only the WorkManager branch turns on foreign_keys. The crosshair schema declares no
        // foreign keys, so its branch goes straight to storing the connection and starting the
        // tracker.
        switch (this.databaseKind) {
            case 0:
                // WorkDatabase
                ((WorkDatabase_Impl) this.database).mDatabase = connection;
                // In SQLite, foreign_keys is a per-connection setting and is off by default, so it
                // must be set on every open. It comes before internalInitInvalidationTracker and the callbacks so any writes
                // they make already enforce the cascades declared in the WorkDatabase schema.
                connection.execSQL("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).internalInitInvalidationTracker(connection);

                // Read after internalInitInvalidationTracker, so the tracker is set up before any
                // callback sees the connection.
                final ArrayList<RoomDatabase.Callback> workCallbacks = ((WorkDatabase_Impl) this.database).mCallbacks;
                if (workCallbacks != null) {
                    // The count is taken once before the loop, while each pass reads mCallbacks
                    // from the database again by index. Entries are visited in list order.
                    for (int workCallbackIndex = 0, workCallbackCount = workCallbacks.size(); workCallbackIndex < workCallbackCount; workCallbackIndex++) {
                        ((WorkDatabase_Impl) this.database)
                                .mCallbacks
                                .get(workCallbackIndex)
                                .getClass();
                        // The static RoomDatabase.Callback.onOpen is called once per list entry with the same connection,
                        // not on the entry itself. An empty or null list means it is never called.
                        RoomDatabase.Callback.onOpen(connection);
                    }
                }
                // The connection stays stored in mDatabase after this returns, and later work on
                // this database uses it.
                return;
            default:
                // CustomCrosshairRoomDatabase
                ((CustomCrosshairRoomDatabase_Impl) this.database).mDatabase = connection;
                ((CustomCrosshairRoomDatabase_Impl) this.database).internalInitInvalidationTracker(connection);

                // Read only after mDatabase and the invalidation tracker are set, the same order
                // the WorkManager branch uses.
                final ArrayList<RoomDatabase.Callback> crosshairsCallbacks = ((CustomCrosshairRoomDatabase_Impl) this.database).mCallbacks;
                if (crosshairsCallbacks != null) {
                    // With an empty list the loop body never runs, so the static onOpen is not
                    // called.
                    for (final RoomDatabase.Callback callback : crosshairsCallbacks) {
                        callback.getClass();
                        // As in the WorkManager branch, this static call receives the connection
                        // once per list entry.
                        RoomDatabase.Callback.onOpen(connection);
                    }
                }
                return;
        }
    }

    /**
     * Runs before Room applies migrations to an older file, and does the same thing for both
     * kinds.
     */
    @Override
    public void onPreMigrate(final SupportSQLiteDatabase connection) {
        switch (this.databaseKind) {
            // The empty case 0 falls through to default, so kind 0 and every other kind share one
            // body.
            case 0:
            default:
                // WorkDatabase, CustomCrosshairRoomDatabase (identical bodies)
                DBUtil.dropFtsSyncTriggers(connection);
                return;
        }
    }

    /**
     * Compares each expected table description with what the connection reports. The first table
     * that differs produces a failure result carrying both descriptions, and tables after it are
     * not checked. Success comes only after the last table matches. The expected columns, keys and
     * indices must be kept in step with the CREATE statements in createAllTables, or a database created
     * by createAllTables fails this check.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase connection) {
        // Each branch builds the expected TableInfo for one table, reads the actual one, and
        // compares them. Tables are checked in the same order createAllTables creates them.
        switch (this.databaseKind) {
            case 0: {
                // WorkDatabase
                final HashMap<String, TableInfo.Column> _columnsDependency = new HashMap<>(2);
                // The leading int follows the PRIMARY KEY clause order: work_spec_id is position 1
                // and prerequisite_id is position 2, matching PRIMARY KEY(work_spec_id,
                // prerequisite_id). The boolean mirrors NOT NULL.
                _columnsDependency.put("work_spec_id", new TableInfo.Column(1, "work_spec_id", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsDependency.put("prerequisite_id", new TableInfo.Column(2, "prerequisite_id", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDependency = new HashSet<>(2);
                // Both foreign keys point to WorkSpec.id with CASCADE on update and delete. They
                // stay distinct in the set because their child column lists differ.
                _foreignKeysDependency.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                _foreignKeysDependency.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesDependency = new HashSet<>(2);
                // Index names must match the CREATE INDEX names exactly. A renamed index in
                // createAllTables would make this comparison fail.
                _indicesDependency.add(new TableInfo.Index("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
                _indicesDependency.add(new TableInfo.Index("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                final TableInfo _infoDependency = new TableInfo("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency);
                // TableInfo.read takes columns, foreign keys and indices from the live connection.
                // A missing table yields a description that will not equal the expected one.
                final TableInfo _existingDependency = TableInfo.read(connection, "Dependency");
                // On a mismatch the method returns immediately. The message names the table and
                // the model class and prints both descriptions, which makes the differing piece
                // visible.
                if (!_infoDependency.equals(_existingDependency))
                    return new RoomOpenHelper.ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n"
                            + " Expected:\n" + _infoDependency + "\n"
                            + " Found:\n" + _existingDependency);
                // WorkSpec has 25 columns, and 25 put calls follow, one for each column in the
                // CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsWorkSpec = new HashMap<>(25);
                // id is the sole primary-key column, so it gets position 1 and every other
                // WorkSpec column gets 0.
                _columnsWorkSpec.put("id", new TableInfo.Column(1, "id", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("state", new TableInfo.Column(0, "state", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("worker_class_name", new TableInfo.Column(0, "worker_class_name", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY));
                // notNull false here corresponds to the missing NOT NULL on
                // input_merger_class_name in createAllTables. The same holds for
                // required_network_type and content_uri_triggers below.
                _columnsWorkSpec.put("input_merger_class_name", new TableInfo.Column(0, "input_merger_class_name", "TEXT", null, false, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("input", new TableInfo.Column(0, "input", "BLOB", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("output", new TableInfo.Column(0, "output", "BLOB", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("initial_delay", new TableInfo.Column(0, "initial_delay", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("interval_duration", new TableInfo.Column(0, "interval_duration", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("flex_duration", new TableInfo.Column(0, "flex_duration", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("run_attempt_count", new TableInfo.Column(0, "run_attempt_count", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("backoff_policy", new TableInfo.Column(0, "backoff_policy", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("backoff_delay_duration", new TableInfo.Column(0, "backoff_delay_duration", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("period_start_time", new TableInfo.Column(0, "period_start_time", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("minimum_retention_duration", new TableInfo.Column(0, "minimum_retention_duration", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("schedule_requested_at", new TableInfo.Column(0, "schedule_requested_at", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("run_in_foreground", new TableInfo.Column(0, "run_in_foreground", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("out_of_quota_policy", new TableInfo.Column(0, "out_of_quota_policy", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("required_network_type", new TableInfo.Column(0, "required_network_type", "INTEGER", null, false, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("requires_charging", new TableInfo.Column(0, "requires_charging", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("requires_device_idle", new TableInfo.Column(0, "requires_device_idle", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("requires_battery_not_low", new TableInfo.Column(0, "requires_battery_not_low", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("requires_storage_not_low", new TableInfo.Column(0, "requires_storage_not_low", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("trigger_content_update_delay", new TableInfo.Column(0, "trigger_content_update_delay", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("trigger_max_content_delay", new TableInfo.Column(0, "trigger_max_content_delay", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkSpec.put("content_uri_triggers", new TableInfo.Column(0, "content_uri_triggers", "BLOB", null, false, TableInfo.CREATED_FROM_ENTITY));
                // WorkSpec is the parent that the other WorkManager tables reference. It
                // references nothing itself, so its expected foreign key set is empty.
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkSpec = new HashSet<>(0);
                // Exactly the two indices created on schedule_requested_at and period_start_time.
                // An extra index in the file would also fail the comparison.
                final HashSet<TableInfo.Index> _indicesWorkSpec = new HashSet<>(2);
                _indicesWorkSpec.add(new TableInfo.Index("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                _indicesWorkSpec.add(new TableInfo.Index("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                final TableInfo _infoWorkSpec = new TableInfo("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec);
                // Reached only if Dependency matched, because any earlier mismatch has already
                // returned.
                final TableInfo _existingWorkSpec = TableInfo.read(connection, "WorkSpec");
                if (!_infoWorkSpec.equals(_existingWorkSpec))
                    return new RoomOpenHelper.ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n"
                            + " Expected:\n" + _infoWorkSpec + "\n"
                            + " Found:\n" + _existingWorkSpec);
                // WorkTag has the composite key (tag, work_spec_id), so the positions are 1 and 2
                // in that order.
                final HashMap<String, TableInfo.Column> _columnsWorkTag = new HashMap<>(2);
                _columnsWorkTag.put("tag", new TableInfo.Column(1, "tag", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkTag.put("work_spec_id", new TableInfo.Column(2, "work_spec_id", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY));
                // One cascading foreign key from work_spec_id to WorkSpec.id, the same shape as in
                // the WorkTag CREATE statement.
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkTag = new HashSet<>(1);
                _foreignKeysWorkTag.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesWorkTag = new HashSet<>(1);
                _indicesWorkTag.add(new TableInfo.Index("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                final TableInfo _infoWorkTag = new TableInfo("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag);
                // Read only after Dependency and WorkSpec have both matched.
                final TableInfo _existingWorkTag = TableInfo.read(connection, "WorkTag");
                if (!_infoWorkTag.equals(_existingWorkTag))
                    return new RoomOpenHelper.ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n"
                            + " Expected:\n" + _infoWorkTag + "\n"
                            + " Found:\n" + _existingWorkTag);
                // SystemIdInfo's key is work_spec_id alone, at position 1. system_id is an
                // ordinary NOT NULL integer at position 0.
                final HashMap<String, TableInfo.Column> _columnsSystemIdInfo = new HashMap<>(2);
                _columnsSystemIdInfo.put("work_spec_id", new TableInfo.Column(1, "work_spec_id", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemIdInfo.put("system_id", new TableInfo.Column(0, "system_id", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSystemIdInfo = new HashSet<>(1);
                _foreignKeysSystemIdInfo.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // The empty index set reflects that createAllTables issues no CREATE INDEX for
                // SystemIdInfo.
                final HashSet<TableInfo.Index> _indicesSystemIdInfo = new HashSet<>(0);
                final TableInfo _infoSystemIdInfo = new TableInfo("SystemIdInfo", _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo);
                final TableInfo _existingSystemIdInfo = TableInfo.read(connection, "SystemIdInfo");
                if (!_infoSystemIdInfo.equals(_existingSystemIdInfo))
                    return new RoomOpenHelper.ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n"
                            + " Expected:\n" + _infoSystemIdInfo + "\n"
                            + " Found:\n" + _existingSystemIdInfo);
                // WorkName is the same as WorkTag apart from the first key column, which is name
                // here.
                final HashMap<String, TableInfo.Column> _columnsWorkName = new HashMap<>(2);
                _columnsWorkName.put("name", new TableInfo.Column(1, "name", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkName.put("work_spec_id", new TableInfo.Column(2, "work_spec_id", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkName = new HashSet<>(1);
                _foreignKeysWorkName.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // Its single expected index, index_WorkName_work_spec_id, matches the one created
                // after the WorkName table.
                final HashSet<TableInfo.Index> _indicesWorkName = new HashSet<>(1);
                _indicesWorkName.add(new TableInfo.Index("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                final TableInfo _infoWorkName = new TableInfo("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName);
                final TableInfo _existingWorkName = TableInfo.read(connection, "WorkName");
                if (!_infoWorkName.equals(_existingWorkName))
                    return new RoomOpenHelper.ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n"
                            + " Expected:\n" + _infoWorkName + "\n"
                            + " Found:\n" + _existingWorkName);
                // work_spec_id is the only key column. progress is a NOT NULL BLOB.
                final HashMap<String, TableInfo.Column> _columnsWorkProgress = new HashMap<>(2);
                _columnsWorkProgress.put("work_spec_id", new TableInfo.Column(1, "work_spec_id", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkProgress.put("progress", new TableInfo.Column(0, "progress", "BLOB", null, true, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkProgress = new HashSet<>(1);
                _foreignKeysWorkProgress.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // No index is expected, matching the absence of a CREATE INDEX for WorkProgress.
                final HashSet<TableInfo.Index> _indicesWorkProgress = new HashSet<>(0);
                final TableInfo _infoWorkProgress = new TableInfo("WorkProgress", _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress);
                final TableInfo _existingWorkProgress = TableInfo.read(connection, "WorkProgress");
                if (!_infoWorkProgress.equals(_existingWorkProgress))
                    return new RoomOpenHelper.ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n"
                            + " Expected:\n" + _infoWorkProgress + "\n"
                            + " Found:\n" + _existingWorkProgress);
                // Preference is the last WorkManager table checked, so its result also decides
                // overall success for kind 0.
                final HashMap<String, TableInfo.Column> _columnsPreference = new HashMap<>(2);
                _columnsPreference.put("key", new TableInfo.Column(1, "key", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY));
                // long_value is nullable both here and in createAllTables, unlike most columns in
                // this schema.
                _columnsPreference.put("long_value", new TableInfo.Column(0, "long_value", "INTEGER", null, false, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPreference = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesPreference = new HashSet<>(0);
                final TableInfo _infoPreference = new TableInfo("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference);
                final TableInfo _existingPreference = TableInfo.read(connection, "Preference");
                // A match on Preference means all seven tables matched. The success result carries
                // a null message, since there is nothing to report.
                return !_infoPreference.equals(_existingPreference)
                        ? new RoomOpenHelper.ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n"
                        + " Expected:\n" + _infoPreference + "\n"
                        + " Found:\n" + _existingPreference)
                        : new RoomOpenHelper.ValidationResult(true, null);
            }

            // The crosshair database has one table, so a single comparison decides the whole
            // result.
            default: {
                // CustomCrosshairRoomDatabase
                final HashMap<String, TableInfo.Column> _columns = new HashMap<>(54);
                // name is the only key column, at position 1. That makes crosshair names unique:
                // inserting a second row with an existing name violates the primary key.
                _columns.put("name", new TableInfo.Column(1, "name", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY));
                // bg and bitmap are nullable TEXT columns, matching the absence of NOT NULL in the
                // CREATE statement. The same applies to the other TEXT columns marked false below.
                _columns.put("bg", new TableInfo.Column(0, "bg", "TEXT", null, false, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("bitmap", new TableInfo.Column(0, "bitmap", "TEXT", null, false, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("height", new TableInfo.Column(0, "height", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("width", new TableInfo.Column(0, "width", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("innerLinesEnabled", new TableInfo.Column(0, "innerLinesEnabled", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("innerLineTopEnabled", new TableInfo.Column(0, "innerLineTopEnabled", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("innerLineBottomEnabled", new TableInfo.Column(0, "innerLineBottomEnabled", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("innerLineLeftEnabled", new TableInfo.Column(0, "innerLineLeftEnabled", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("innerLineRightEnabled", new TableInfo.Column(0, "innerLineRightEnabled", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("innerLineLength", new TableInfo.Column(0, "innerLineLength", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("innerLineThickness", new TableInfo.Column(0, "innerLineThickness", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("innerLineGap", new TableInfo.Column(0, "innerLineGap", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("innerLineOpacity", new TableInfo.Column(0, "innerLineOpacity", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("innerLineColor", new TableInfo.Column(0, "innerLineColor", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("innerLineOutlineEnabled", new TableInfo.Column(0, "innerLineOutlineEnabled", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("innerLineOutlineType", new TableInfo.Column(0, "innerLineOutlineType", "TEXT", null, false, TableInfo.CREATED_FROM_ENTITY));
                // REAL must match the declared type exactly. Declaring this column INTEGER in
                // either place would make the comparison fail.
                _columns.put("innerLineOutlineWidth", new TableInfo.Column(0, "innerLineOutlineWidth", "REAL", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("innerLineOutlineGapWidth", new TableInfo.Column(0, "innerLineOutlineGapWidth", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("innerLineOutlineOpacity", new TableInfo.Column(0, "innerLineOutlineOpacity", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("innerLineOutlineColor", new TableInfo.Column(0, "innerLineOutlineColor", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("dotEnabled", new TableInfo.Column(0, "dotEnabled", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("dotType", new TableInfo.Column(0, "dotType", "TEXT", null, false, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("dotSize", new TableInfo.Column(0, "dotSize", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("dotLineWidth", new TableInfo.Column(0, "dotLineWidth", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("dotOpacity", new TableInfo.Column(0, "dotOpacity", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("dotColor", new TableInfo.Column(0, "dotColor", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("ringEnabled", new TableInfo.Column(0, "ringEnabled", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("ringType", new TableInfo.Column(0, "ringType", "TEXT", null, false, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("ringRadius", new TableInfo.Column(0, "ringRadius", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                // ringThickness is REAL while ringRadius is INTEGER. Each declared type must be
                // copied exactly from the CREATE statement.
                _columns.put("ringThickness", new TableInfo.Column(0, "ringThickness", "REAL", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("ringOpacity", new TableInfo.Column(0, "ringOpacity", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("ringColor", new TableInfo.Column(0, "ringColor", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLinesEnabled", new TableInfo.Column(0, "outerLinesEnabled", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLineTopEnabled", new TableInfo.Column(0, "outerLineTopEnabled", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLineBottomEnabled", new TableInfo.Column(0, "outerLineBottomEnabled", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLineLeftEnabled", new TableInfo.Column(0, "outerLineLeftEnabled", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLineRightEnabled", new TableInfo.Column(0, "outerLineRightEnabled", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLinesLength", new TableInfo.Column(0, "outerLinesLength", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLineThickness", new TableInfo.Column(0, "outerLineThickness", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLineGap", new TableInfo.Column(0, "outerLineGap", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                // outerLineRotation and outerLinesRotationAniValue are REAL, while
                // outerLinesRotationAniSpeed is INTEGER. Changing any of these types needs the
                // same change in both places.
                _columns.put("outerLineRotation", new TableInfo.Column(0, "outerLineRotation", "REAL", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLineOpacity", new TableInfo.Column(0, "outerLineOpacity", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("isOuterLinesRotationAniEnabled", new TableInfo.Column(0, "isOuterLinesRotationAniEnabled", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLinesRotationAniDirection", new TableInfo.Column(0, "outerLinesRotationAniDirection", "TEXT", null, false, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLinesRotationAniValue", new TableInfo.Column(0, "outerLinesRotationAniValue", "REAL", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLinesRotationAniSpeed", new TableInfo.Column(0, "outerLinesRotationAniSpeed", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLineColor", new TableInfo.Column(0, "outerLineColor", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLineOutlineEnabled", new TableInfo.Column(0, "outerLineOutlineEnabled", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLineOutlineType", new TableInfo.Column(0, "outerLineOutlineType", "TEXT", null, false, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLineOutlineWidth", new TableInfo.Column(0, "outerLineOutlineWidth", "REAL", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLineOutlineGapWidth", new TableInfo.Column(0, "outerLineOutlineGapWidth", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLineOutlineOpacity", new TableInfo.Column(0, "outerLineOutlineOpacity", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outerLineOutlineColor", new TableInfo.Column(0, "outerLineOutlineColor", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
                // custom_ch_table declares no foreign keys and no indices in createAllTables, so both expected
                // sets stay empty.
                final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indices = new HashSet<>(0);
                // The expected description pairs all 54 columns with the two empty sets declared
                // just above.
                final TableInfo _info = new TableInfo("custom_ch_table", _columns, _foreignKeys, _indices);
                // If custom_ch_table is absent, the result read here will not equal the expected
                // description, and validation fails.
                final TableInfo _existing = TableInfo.read(connection, "custom_ch_table");
                // A mismatch returns false with the expected and found descriptions. A match
                // returns true with a null message.
                return !_info.equals(_existing)
                        ? new RoomOpenHelper.ValidationResult(false, "custom_ch_table(z3.core.widget.crosshair.db.room.model.CustomCrosshair).\n"
                        + " Expected:\n" + _info + "\n"
                        + " Found:\n" + _existing)
                        : new RoomOpenHelper.ValidationResult(true, null);
            }
        }
    }
}
