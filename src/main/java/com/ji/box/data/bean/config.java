/*
 * Holds a Bmob cloud record with a jiValid flag and a jiUrl string, reached through plain getters
 * and setters.
 */
package com.ji.box.data.bean;

import cn.bmob.v3.BmobObject;

public class config extends BmobObject {

    private boolean jiValid;
    private String jiUrl;

    public String getJiUrl() {
        return jiUrl;
    }

    public void setJiUrl(String jiUrl) {
        this.jiUrl = jiUrl;
    }

    public boolean isJiValid() {
        return jiValid;
    }

    public void setJiValid(boolean jiValid) {
        this.jiValid = jiValid;
    }
}
