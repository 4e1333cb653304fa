package com.ji.box;

import com.hh.baselibrary.base.BaseApplication;
import com.ji.box.data.LcUtil;
import com.ji.box.data.db.AppDatabase_Database;
import com.raizlabs.android.dbflow.config.FlowManager;

import cn.bmob.v3.Bmob;

/**
 * Sets up the database, LeanCloud and Bmob before the first screen.
 */
public class BoxApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Must run first so the base context is set before anything below, or any screen, uses the
        // utilities.
        super.onCreate();
        // The database has to be ready before the first screen reads the classes.
        FlowManager.init(this, new AppDatabase_Database());
        LcUtil.init(this);
        Bmob.initialize(this, getString(R.string.bmob_app_id));
    }
}
