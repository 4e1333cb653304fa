/*
 * Holds one saved entry keyed by an auto-increment _id; all twelve fields are columns in
 * PasswordBean_Table, and Serializable lets whole instances go through Java serialization.
 */
package com.ji.box.data.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class PasswordBean extends BaseModel implements Serializable {

    public int _id;

    public String classesName;

    public String title;

    public String account;

    public String password;

    public String passwordCompisition;

    public String passwordCount;

    public String passwordSpecialChar;

    public String passwordLastChar;

    public String passwordRandomChar;

    public String desc;

    public boolean enableFingerPrinter;
}
