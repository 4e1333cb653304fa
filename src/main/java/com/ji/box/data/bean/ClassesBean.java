/*
 * Holds one row of the ClassesBean table; isCheck has no column in ClassesBean_Table, so it is
 * never stored.
 */
package com.ji.box.data.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ClassesBean extends BaseModel {
    public int _id;

    public ClassesBean(){

    }

    public ClassesBean(String name){
        this.name=name;
    }

    public String name;

    public boolean isCheck;
}
