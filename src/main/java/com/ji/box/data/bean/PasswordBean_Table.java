/*
 * Maps PasswordBean objects to the PasswordBean SQLite table for DBFlow, with twelve columns whose
 * order is shared by ALL_COLUMN_PROPERTIES, the SQL strings and every bind method. New rows go
 * through bindToInsertValues and bindToInsertStatement, which omit _id so SQLite assigns it.
 * bindToContentValues, bindToStatement and bindToUpdateStatement include the key, and
 * loadFromCursor reads a row back. Eight text columns, account through desc, are written as "*"
 * when the field is null and read back as "*" when the column is NULL or absent; classesName and
 * title stay nullable, and the boolean is stored as 0 or 1.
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

public final class PasswordBean_Table extends ModelAdapter<PasswordBean> {
  /**
   * Typed column handles for building queries, as in getPrimaryConditionClause; each name must
   * match a column in getCreationQuery.
   */
  public static final Property<Integer> _id = new Property<Integer>(PasswordBean.class, "_id");

  public static final Property<String> classesName = new Property<String>(PasswordBean.class, "classesName");

  public static final Property<String> title = new Property<String>(PasswordBean.class, "title");

  public static final Property<String> account = new Property<String>(PasswordBean.class, "account");

  public static final Property<String> password = new Property<String>(PasswordBean.class, "password");

  public static final Property<String> passwordCompisition = new Property<String>(PasswordBean.class, "passwordCompisition");

  public static final Property<String> passwordCount = new Property<String>(PasswordBean.class, "passwordCount");

  public static final Property<String> passwordSpecialChar = new Property<String>(PasswordBean.class, "passwordSpecialChar");

  public static final Property<String> passwordLastChar = new Property<String>(PasswordBean.class, "passwordLastChar");

  public static final Property<String> passwordRandomChar = new Property<String>(PasswordBean.class, "passwordRandomChar");

  public static final Property<String> desc = new Property<String>(PasswordBean.class, "desc");

  public static final Property<Boolean> enableFingerPrinter = new Property<Boolean>(PasswordBean.class, "enableFingerPrinter");

  /**
   * The order here matches the column order of getCompiledStatementQuery and of the slots in
   * bindToStatement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, classesName, title, account, password, passwordCompisition, passwordCount, passwordSpecialChar, passwordLastChar, passwordRandomChar, desc, enableFingerPrinter};

  public PasswordBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PasswordBean> getModelClass() {
    return PasswordBean.class;
  }

  @Override
  public final PasswordBean newInstance() {
    return new PasswordBean();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both bare and backticked names match the cases below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`classesName`": {
        return classesName;
      }
      case "`title`": {
        return title;
      }
      case "`account`": {
        return account;
      }
      case "`password`": {
        return password;
      }
      case "`passwordCompisition`": {
        return passwordCompisition;
      }
      case "`passwordCount`": {
        return passwordCount;
      }
      case "`passwordSpecialChar`": {
        return passwordSpecialChar;
      }
      case "`passwordLastChar`": {
        return passwordLastChar;
      }
      case "`passwordRandomChar`": {
        return passwordRandomChar;
      }
      case "`desc`": {
        return desc;
      }
      case "`enableFingerPrinter`": {
        return enableFingerPrinter;
      }
      default:
        // Any other name, including a column of another table, throws instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(PasswordBean model, Number id) {
    // Receives the key SQLite generated for an insert and stores it as int.
    model._id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(PasswordBean model) {
    return model._id;
  }

  @Override
  public final ModelSaver<PasswordBean> createSingleModelSaver() {
    // The auto-increment saver inserts without _id and passes the generated key to
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, PasswordBean model) {
    // classesName and title go in as they are, so null stays SQL NULL; each of the next eight
    // columns gets "*" when its field is null.
    contentValues.put("`classesName`", model.classesName);
    contentValues.put("`title`", model.title);
    // Example: a model with account = null is stored with account "*", and loadFromCursor returns
    // "*", not null, so a round trip does not bring the null back.
    contentValues.put("`account`", model.account != null ? model.account : "*");
    contentValues.put("`password`", model.password != null ? model.password : "*");
    contentValues.put("`passwordCompisition`", model.passwordCompisition != null ? model.passwordCompisition : "*");
    contentValues.put("`passwordCount`", model.passwordCount != null ? model.passwordCount : "*");
    contentValues.put("`passwordSpecialChar`", model.passwordSpecialChar != null ? model.passwordSpecialChar : "*");
    contentValues.put("`passwordLastChar`", model.passwordLastChar != null ? model.passwordLastChar : "*");
    contentValues.put("`passwordRandomChar`", model.passwordRandomChar != null ? model.passwordRandomChar : "*");
    contentValues.put("`desc`", model.desc != null ? model.desc : "*");
    // The boolean becomes 1 or 0 to fit the INTEGER column.
    contentValues.put("`enableFingerPrinter`", model.enableFingerPrinter ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, PasswordBean model) {
    // _id precedes the insert values, so these ContentValues cover all twelve columns.
    contentValues.put("`_id`", model._id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PasswordBean model,
      int start) {
    // Slot = position + start: with start 0 the eleven placeholders of getInsertStatementQuery get
    // slots 1 to 11, and with start 1 from bindToStatement they shift to 2 to 12 after _id.
    statement.bindStringOrNull(1 + start, model.classesName);
    statement.bindStringOrNull(2 + start, model.title);
    // bindString is safe to use here because a null field has already been swapped for "*".
    if (model.account != null) {
      statement.bindString(3 + start, model.account);
    } else {
      statement.bindString(3 + start, "*");
    }
    if (model.password != null) {
      statement.bindString(4 + start, model.password);
    } else {
      statement.bindString(4 + start, "*");
    }
    if (model.passwordCompisition != null) {
      statement.bindString(5 + start, model.passwordCompisition);
    } else {
      statement.bindString(5 + start, "*");
    }
    if (model.passwordCount != null) {
      statement.bindString(6 + start, model.passwordCount);
    } else {
      statement.bindString(6 + start, "*");
    }
    if (model.passwordSpecialChar != null) {
      statement.bindString(7 + start, model.passwordSpecialChar);
    } else {
      statement.bindString(7 + start, "*");
    }
    if (model.passwordLastChar != null) {
      statement.bindString(8 + start, model.passwordLastChar);
    } else {
      statement.bindString(8 + start, "*");
    }
    if (model.passwordRandomChar != null) {
      statement.bindString(9 + start, model.passwordRandomChar);
    } else {
      statement.bindString(9 + start, "*");
    }
    if (model.desc != null) {
      statement.bindString(10 + start, model.desc);
    } else {
      statement.bindString(10 + start, "*");
    }
    // The last slot is 11 + start: 11 for the plain insert and 12 for the compiled insert.
    statement.bindLong(11 + start, model.enableFingerPrinter ? 1L : 0L);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PasswordBean model) {
    // _id takes slot 1 of the compiled insert, so the remaining columns are bound at offset 1.
    statement.bindLong(1, model._id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PasswordBean model) {
    // Slots follow getUpdateStatementQuery: slot 1 sets _id, slots 2 to 12 the other columns in
    // declaration order, and slot 13 is the WHERE key; the offsets are fixed here instead of
    // coming from a start parameter.
    statement.bindLong(1, model._id);
    statement.bindStringOrNull(2, model.classesName);
    statement.bindStringOrNull(3, model.title);
    if (model.account != null) {
      statement.bindString(4, model.account);
    } else {
      statement.bindString(4, "*");
    }
    if (model.password != null) {
      statement.bindString(5, model.password);
    } else {
      statement.bindString(5, "*");
    }
    if (model.passwordCompisition != null) {
      statement.bindString(6, model.passwordCompisition);
    } else {
      statement.bindString(6, "*");
    }
    if (model.passwordCount != null) {
      statement.bindString(7, model.passwordCount);
    } else {
      statement.bindString(7, "*");
    }
    if (model.passwordSpecialChar != null) {
      statement.bindString(8, model.passwordSpecialChar);
    } else {
      statement.bindString(8, "*");
    }
    if (model.passwordLastChar != null) {
      statement.bindString(9, model.passwordLastChar);
    } else {
      statement.bindString(9, "*");
    }
    if (model.passwordRandomChar != null) {
      statement.bindString(10, model.passwordRandomChar);
    } else {
      statement.bindString(10, "*");
    }
    if (model.desc != null) {
      statement.bindString(11, model.desc);
    } else {
      statement.bindString(11, "*");
    }
    // Slot 12 is the last SET column; slot 13 binds the same _id for WHERE, so the row is matched
    // and its key is rewritten to itself.
    statement.bindLong(12, model.enableFingerPrinter ? 1L : 0L);
    statement.bindLong(13, model._id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PasswordBean model) {
    // The single parameter is the WHERE `_id`=? of getDeleteStatementQuery.
    statement.bindLong(1, model._id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PasswordBean model) {
    // _id, classesName and title use the cursor's plain defaults when absent, while the "*"
    // defaults below mirror the write side.
    model._id = cursor.getIntOrDefault("_id");
    model.classesName = cursor.getStringOrDefault("classesName");
    model.title = cursor.getStringOrDefault("title");
    model.account = cursor.getStringOrDefault("account", "*");
    model.password = cursor.getStringOrDefault("password", "*");
    model.passwordCompisition = cursor.getStringOrDefault("passwordCompisition", "*");
    model.passwordCount = cursor.getStringOrDefault("passwordCount", "*");
    model.passwordSpecialChar = cursor.getStringOrDefault("passwordSpecialChar", "*");
    model.passwordLastChar = cursor.getStringOrDefault("passwordLastChar", "*");
    model.passwordRandomChar = cursor.getStringOrDefault("passwordRandomChar", "*");
    model.desc = cursor.getStringOrDefault("desc", "*");
    // The index is looked up once; -1 means the result set lacks the column, and that case gives
    // false, as a NULL value does.
    int index_enableFingerPrinter = cursor.getColumnIndex("enableFingerPrinter");
    if (index_enableFingerPrinter != -1 && !cursor.isNull(index_enableFingerPrinter)) {
      model.enableFingerPrinter = cursor.getBoolean(index_enableFingerPrinter);
    } else {
      model.enableFingerPrinter = false;
    }
  }

  @Override
  public final boolean exists(PasswordBean model, DatabaseWrapper wrapper) {
    // An id of 0 or below counts as unsaved and returns false without a query; otherwise a COUNT
    // on the primary key decides.
    return model._id > 0 && SQLite.selectCountOf()
    .from(PasswordBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PasswordBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary key alone identifies a row, so this one condition is the whole clause.
    clause.and(_id.eq(model._id));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PasswordBean`(`_id`,`classesName`,`title`,`account`,`password`,`passwordCompisition`,`passwordCount`,`passwordSpecialChar`,`passwordLastChar`,`passwordRandomChar`,`desc`,`enableFingerPrinter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // No column has NOT NULL or a default; the "*" placeholders come only from the bind methods.
    return "CREATE TABLE IF NOT EXISTS `PasswordBean`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `classesName` TEXT, `title` TEXT, `account` TEXT, `password` TEXT, `passwordCompisition` TEXT, `passwordCount` TEXT, `passwordSpecialChar` TEXT, `passwordLastChar` TEXT, `passwordRandomChar` TEXT, `desc` TEXT, `enableFingerPrinter` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PasswordBean` WHERE `_id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits _id so AUTOINCREMENT supplies it; its eleven placeholders match bindToInsertStatement
    // called with start 0.
    return "INSERT INTO `PasswordBean`(`classesName`,`title`,`account`,`password`,`passwordCompisition`,`passwordCount`,`passwordSpecialChar`,`passwordLastChar`,`passwordRandomChar`,`desc`,`enableFingerPrinter`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`PasswordBean`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Thirteen placeholders: twelve SET values, then the WHERE key.
    return "UPDATE `PasswordBean` SET `_id`=?,`classesName`=?,`title`=?,`account`=?,`password`=?,`passwordCompisition`=?,`passwordCount`=?,`passwordSpecialChar`=?,`passwordLastChar`=?,`passwordRandomChar`=?,`desc`=?,`enableFingerPrinter`=? WHERE `_id`=?";
  }
}
