package com.ji.box.data;

import com.ji.box.data.bean.ClassesBean;
import com.ji.box.data.bean.PasswordBean;
import com.ji.box.data.bean.PasswordBean_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

/**
 * Reads and clears the stored classes and entries.
 */
public class DataHelper {
    private static final String[] DEFAULT_CLASSES = {"常用", "社交", "银行", "工作", "其他"};
    private static final DataHelper INSTANCE = new DataHelper();

    private DataHelper() {
    }

    public static DataHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The classes in saved order, the first one selected; with none saved, the default set is
     * saved first.
     */
    public List<ClassesBean> getClassesList() {
        List<ClassesBean> list = SQLite.select().from(ClassesBean.class).queryList();
        // A fresh table gets the five default classes in their listed order, so the list is never
        // empty past this point.
        if (list.isEmpty()) {
            for (String name : DEFAULT_CLASSES) {
                ClassesBean bean = new ClassesBean(name);
                bean.save();
                list.add(bean);
            }
        }
        // Cannot meet an empty list, because the step above fills it.
        list.get(0).isCheck = true;
        return list;
    }

    /**
     * The entries of a class, by its encrypted name.
     */
    public List<PasswordBean> getPasswordBeanByClassesName(String classesName) {
        // Pass the name as stored, already encrypted: equal names encrypt alike, so an equality
        // match finds them.
        return SQLite.select().from(PasswordBean.class)
                .where(PasswordBean_Table.classesName.eq(classesName)).queryList();
    }

    public void deleteClassesTable() {
        SQLite.delete(ClassesBean.class).execute();
    }
}
