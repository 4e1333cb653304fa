package com.hh.baselibrary.base;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * Base of the library's activities.
 */
public class BaseActivity extends SwipeBackActivity {
    /**
     * Whether the toolbar shows the back arrow.
     */
    protected boolean isShowBackBtn = true;

    /**
     * Called by the toolbar's back arrow.
     */
    protected void onFinishActivity() {
        // Subclasses may override this to do work before closing; by default it only finishes.
        finish();
    }
}
