/*
 * Screen for reordering the list of class names by long-press drag and saving the new order.
 * initView loads the list from DataHelper into classesData and shows it. The ItemTouchHelper in
 * helper swaps entries in classesData as the user drags and tells the adapter about each move.
 * Saving deletes the whole classes table, saves a fresh ClassesBean for each name in classesData's
 * current order, posts IndexDataEvent(0) on EventBus and pops the fragment.
 */
package com.ji.box.view.fragment;

import android.app.Service;
import android.graphics.Color;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.hh.baselibrary.util.LogUtil;
import com.hh.baselibrary.util.ToastUtil;
import com.ji.box.R;
import com.ji.box.data.DataHelper;
import com.ji.box.data.EventClass;
import com.ji.box.data.bean.ClassesBean;
import com.ji.box.view.BaseUI;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassesSetFragment extends BaseUI.MyFragment {
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;

    /**
     * Source of the order used on save; the drag callback rearranges it in place.
     */
    private List<ClassesBean> classesData;
    private CommonRecyclerAdapter<ClassesBean> classesAdapter;

    public static ClassesSetFragment newInstance() {
        return new ClassesSetFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classes_set;
    }

    @Override
    protected void initView(View rootView) {
        setSwipeBackEnable(false);

        // Made visible here; its clicks reach onClick through the @OnClick binding.
        rootView.findViewById(R.id.saveBtn).setVisibility(View.VISIBLE);

        typeRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        classesData = DataHelper.getInstance().getClassesList();
        showClassesList(classesData);
    }

    @Override
    protected String setTitle() {
        return "分类管理";
    }

    @Override
    protected void onFirstLoadData() {

    }

    /**
     * The first call builds the adapter and attaches the drag helper, so the helper is attached
     * only once. Later calls replace the adapter's items.
     */
    private void showClassesList(List<ClassesBean> list) {
        if (classesAdapter == null) {
            classesAdapter = new CommonRecyclerAdapter<ClassesBean>(context, R.layout.item_classes_classes_set_recycler, list) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, ClassesBean item, int position) {
                    TextView textView = helper.getView(R.id.classesTv);
                    textView.setText(item.name);
                    // Each bind resets the background and text color, overwriting any color left
                    // on the row by a drag.
                    textView.setBackgroundResource(R.color.baseMainBg);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.baseTextColor87));
                }
            };
            typeRecyclerView.setAdapter(classesAdapter);

            helper.attachToRecyclerView(typeRecyclerView);
        }
        else
            classesAdapter.replaceAll(list);
    }

    @OnClick(R.id.saveBtn)
    public void onClick(View view) {
        // A null or empty list does nothing: no deletion, no toast, and the screen stays open.
        if (view.getId() == R.id.saveBtn && classesData != null && classesData.size() > 0) {
            // The table is cleared and rebuilt, so rows are stored in classesData's current order,
            // each recreated from its name only.
            DataHelper.getInstance().deleteClassesTable();

            for (ClassesBean item : classesData)
                new ClassesBean(item.name).save();

            EventBus.getDefault().post(new EventClass.IndexDataEvent(0));

            ToastUtil.showMsg("分类修改成功");
            pop();
        }
    }

    /**
     * The field initializer runs when the fragment is constructed, before initView, so the
     * callback exists when showClassesList attaches it.
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = 0;
            // GridLayoutManager extends LinearLayoutManager, so it must be tested first. Grids
            // drag in four directions, linear lists only up and down. Swipe flags are 0, so
            // onSwiped is never triggered.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }
            else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            //得到当拖拽的viewHolder的Position
            int fromPosition = viewHolder.getAdapterPosition();
            //拿到当前拖拽到的item的viewHolder
            int toPosition = target.getAdapterPosition();
            LogUtil.i(fromPosition + "***" + toPosition);

            // Adjacent swaps carry the item to toPosition and shift the items between by one
            // place. Moving 1 to 3 swaps (1,2) then (2,3), so A,B,C,D becomes A,C,D,B.
            if (fromPosition < toPosition){
                for (int i= fromPosition; i < toPosition; i++){
                    Collections.swap(classesData,i,i + 1);
                }
            }
            else{
                for (int i= fromPosition; i > toPosition; i--){
                    Collections.swap(classesData,i,i - 1);
                }
            }
            // Returning true confirms the move, so ItemTouchHelper continues the drag from the new
            // position.
            classesAdapter.notifyItemMoved(fromPosition,toPosition);
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            //在这里控制是否可以被长按拖动
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            //在这里控制侧滑删除事件的开关
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // A non-idle state means a drag has started: the row turns red and the device vibrates
            // for 70 ms.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.RED);
                Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Runs when the drag ends and removes the red highlight.
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    });
}
