package com.hh.baselibrary.util;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.ji.box.data.bean.config;

import java.util.List;

/**
 * Reads the remote "config" row: while it is valid the app shows its page, else it goes on as
 * usual.
 */
public class VestUtil {
    private final OnVestListener listener;

    public interface OnVestListener {
        void toMainActivity();

        void toH5(String url);
    }

    public VestUtil(OnVestListener listener) {
        this.listener = listener;
    }

    public void startVestCheck() {
        new BmobQuery<config>("config").findObjects(new FindListener<config>() {
            @Override
            public void done(List<config> list, BmobException e) {
                // Only the first row counts. A query error, no rows, or an invalid first row all
                // lead to the usual start.
                if (e == null && list != null && !list.isEmpty() && list.get(0).isJiValid()) {
                    listener.toH5(list.get(0).getJiUrl());
                } else {
                    listener.toMainActivity();
                }
            }
        });
    }
}
