/*
 * Shows a small drop-down list of the class names that DataHelper returns, and reports the one the
 * user taps. Every constructor runs initView, which stores the context, sizes the window, inflates
 * the layout, binds mRecyclerView through ButterKnife and fills the list. A tap passes the item's
 * name to mOnSelecterItemListener and then dismisses the window. The listener comes from the first
 * constructor or from setOnSelecterItemListener.
 */
package com.ji.box.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.hh.baselibrary.util.ViewUtil;
import com.ji.box.R;
import com.ji.box.data.DataHelper;
import com.ji.box.data.bean.ClassesBean;

import java.util.List;

public class ClassesPopupWindow extends PopupWindow {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private Context mContext;
    public OnSelecterItemListener mOnSelecterItemListener;

    /**
     * Callback that receives the name of the tapped class.
     */
    public interface OnSelecterItemListener {
        void onSelecter(String name);
    }

    public ClassesPopupWindow(Context context, OnSelecterItemListener onSelecterItemListener) {
        super(context);
        mOnSelecterItemListener = onSelecterItemListener;

        initView(context);
    }

    public ClassesPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ClassesPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * mContext must be assigned before initDialog, which casts it to Activity. The bind must run
     * before mRecyclerView is used, since the field is null until then.
     */
    private void initView(Context context) {
        mContext = context;
        initDialog();
        View v = View.inflate(mContext, R.layout.dialog_classes_window, null);
        ButterKnife.bind(this, v);
        setContentView(v);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        showText(DataHelper.getInstance().getClassesList());
    }

    /**
     * Precondition: the context is an Activity, or the cast throws ClassCastException. Focusable
     * plus outside-touchable, with a non-null background, lets a touch outside the 108 by 180
     * window dismiss it.
     */
    private void initDialog() {
        Rect r = new Rect();
        Activity activity = (Activity) mContext;
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        this.setWidth(ViewUtil.dip2px(mContext,108));
        this.setHeight(ViewUtil.dip2px(mContext,180));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void showText(List<ClassesBean> list) {
        CommonRecyclerAdapter<ClassesBean> adapter = new CommonRecyclerAdapter<ClassesBean>(mContext, R.layout.item_dialog_classes_window, list) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, ClassesBean item, int position) {
                helper.setText(R.id.text1Id, item.name);
                // With no listener set, the tap does nothing and the window stays open. Otherwise
                // the name is delivered before dismiss.
                helper.setOnClickListener(R.id.text1Id, view -> {
                    if (mOnSelecterItemListener != null){
                        mOnSelecterItemListener.onSelecter(item.name);
                        dismiss();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Lets the AttributeSet constructors, which take no listener, get one later. Taps take effect
     * only once it is set.
     */
    public void setOnSelecterItemListener(OnSelecterItemListener onSelecterItemListener) {
        this.mOnSelecterItemListener = onSelecterItemListener;
    }
}
