/*
 * Maps ClassesBean objects to the ClassesBean SQLite table for DBFlow. The static properties name
 * the two columns. The bind methods copy fields into ContentValues or into statement slots,
 * loadFromCursor copies a row back, and the query strings supply the SQL those slots fill. Inserts
 * skip _id so the database assigns it, and updateAutoIncrement then writes the new key into the
 * model.
 */
package com.ji.box.data.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ClassesBean_Table extends ModelAdapter<ClassesBean> {
  public static final Property<Integer> _id = new Property<Integer>(ClassesBean.class, "_id");

  public static final Property<String> name = new Property<String>(ClassesBean.class, "name");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, name};

  public ClassesBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ClassesBean> getModelClass() {
    return ClassesBean.class;
  }

  @Override
  public final ClassesBean newInstance() {
    return new ClassesBean();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names may arrive bare or backticked; quoting first lets both "name" and "`name`" hit the
    // backticked cases.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`name`": {
        return name;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(ClassesBean model, Number id) {
    // Receives the key SQLite generated for an insert and narrows it to int.
    model._id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(ClassesBean model) {
    return model._id;
  }

  @Override
  public final ModelSaver<ClassesBean> createSingleModelSaver() {
    // The auto-increment saver inserts without _id and reports the generated key back through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, ClassesBean model) {
    // Only name is bound, matching getInsertStatementQuery, so _id is left for AUTOINCREMENT.
    contentValues.put("`name`", model.name);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, ClassesBean model) {
    // _id goes in before the insert columns, so these values cover every column in
    // ALL_COLUMN_PROPERTIES.
    contentValues.put("`_id`", model._id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ClassesBean model,
      int start) {
    // Slot is 1 + start: start is 0 for the insert query, where name is the only parameter, and 1
    // from bindToStatement, where _id holds slot 1.
    statement.bindStringOrNull(1 + start, model.name);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ClassesBean model) {
    // Fills the compiled query (`_id`,`name`): _id at slot 1, then name at slot 2 through start =
    // 1.
    statement.bindLong(1, model._id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ClassesBean model) {
    // Slots follow getUpdateStatementQuery: SET _id is 1, name is 2 and WHERE _id is 3; both ids
    // come from the same field, so the key is rewritten to itself.
    statement.bindLong(1, model._id);
    statement.bindStringOrNull(2, model.name);
    statement.bindLong(3, model._id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ClassesBean model) {
    statement.bindLong(1, model._id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ClassesBean model) {
    // A missing or NULL column falls back to the cursor's default instead of throwing.
    model._id = cursor.getIntOrDefault("_id");
    model.name = cursor.getStringOrDefault("name");
  }

  @Override
  public final boolean exists(ClassesBean model, DatabaseWrapper wrapper) {
    // An id of 0 or below counts as unsaved and returns false before any query; otherwise a COUNT
    // by primary key decides.
    return model._id > 0 && SQLite.selectCountOf()
    .from(ClassesBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ClassesBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model._id));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ClassesBean`(`_id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT stops SQLite from reusing ids of deleted rows, and IF NOT EXISTS lets creation
    // run again without error.
    return "CREATE TABLE IF NOT EXISTS `ClassesBean`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ClassesBean` WHERE `_id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ClassesBean`(`name`) VALUES (?)";
  }

  @Override
  public final String getTableName() {
    return "`ClassesBean`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ClassesBean` SET `_id`=?,`name`=? WHERE `_id`=?";
  }
}
