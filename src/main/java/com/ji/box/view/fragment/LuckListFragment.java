/*
 * Home screen of the password store: one RecyclerView lists categories and the other lists the
 * entries of the selected category. On setup it loads categories from DataHelper, shows them, and
 * lists the passwords of the first category. Tapping a category clears every isCheck flag, marks
 * that category, reloads its passwords and redraws the category list. Category names are
 * DES3-encrypted before lookup, and entry titles are decrypted for display. IndexDataEvent
 * messages from EventBus either reload everything or refresh the checked category; registration
 * happens in initView and is undone in onDestroy.
 */
package com.ji.box.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.hh.baselibrary.util.VestUtil;
import com.hh.baselibrary.util.ViewUtil;
import com.hh.baselibrary.weight.SpacesItemDecoration;
import com.ji.box.R;
import com.ji.box.data.DataHelper;
import com.ji.box.data.EventClass;
import com.ji.box.data.bean.ClassesBean;
import com.ji.box.data.bean.PasswordBean;
import com.ji.box.util.Cryptography;
import com.ji.box.view.BaseUI;
import com.ji.box.view.dialog.IndexNoticeDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：首页
 */

public class LuckListFragment extends BaseUI.MyFragment {

    @BindView(R.id.include_toolbar)
    View include_toolbar;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.cardRecyclerView)
    RecyclerView cardRecyclerView;

    /**
     * Category list behind the category adapter; the isCheck flag on its items is the only record
     * of which category is selected.
     */
    private List<ClassesBean> classesData;
    private CommonRecyclerAdapter<ClassesBean> classesAdapter;
    @BindView(R.id.moreBtn)
    View moreBtn;

    /**
     * Created on the first showPasswords call; later calls hand new lists to replaceAll.
     */
    private CommonRecyclerAdapter<PasswordBean> mPasswordBeanAdapter;
    @BindView(R.id.emptyView)
    View emptyView;

    @Override
    protected String setTitle() {
        return "我的密码";
    }


    public static LuckListFragment newInstance() {
        return new LuckListFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // requestApplyInsets exists from API 20 (KITKAT_WATCH), hence the version check; it asks
        // the toolbar to receive window insets again each time the fragment starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
            include_toolbar.requestApplyInsets();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView(View view) {
        // Registration must come before any IndexDataEvent is posted, or onDataRefresh will not
        // receive it.
        EventBus.getDefault().register(this);
        setSwipeBackEnable(false);
        moreBtn.setVisibility(View.VISIBLE);
        cardRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        cardRecyclerView.addItemDecoration(new SpacesItemDecoration(1, ViewUtil.dip2px(context, 10), false));
        classesData = DataHelper.getInstance().getClassesList();
        showClassesList(classesData);
        // get(0) needs at least one category; an empty list throws IndexOutOfBoundsException.
        getPasswords(classesData.get(0).name);
        checkVest();
    }

    /**
     * 马甲检查，需要时弹出公告对话框
     */
    private void checkVest() {
        // Only toH5 acts; toMainActivity is empty, so that outcome leaves the screen unchanged.
        VestUtil vestUtil = new VestUtil(new VestUtil.OnVestListener() {
            @Override
            public void toMainActivity() {
            }

            @Override
            public void toH5(String url) {
                // Posting through the toolbar view builds the dialog on the UI thread, whichever
                // thread VestUtil calls back on.
                include_toolbar.post(() -> {
                    new IndexNoticeDialog(context, url).show();
                });

            }
        });
        vestUtil.startVestCheck();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataRefresh(EventClass.IndexDataEvent event) {
        // eventType 0 reloads categories from DataHelper and shows the first one's passwords; any
        // other value keeps the current list and re-queries the checked category.
        if (event.eventType == 0) {
            classesData = DataHelper.getInstance().getClassesList();
            showClassesList(classesData);
            getPasswords(classesData.get(0).name);
        } else {
            if (classesData != null) {
                // A query runs for each checked category, so with one selection this is a single
                // refresh.
                for (ClassesBean classesBean : classesData) {
                    if (classesBean.isCheck) {
                        onCheckClasses(classesBean.name);
                    }
                }
            }
        }
    }

    /**
     * 显示分类列表
     */
    private void showClassesList(List<ClassesBean> list) {
        // The first call builds the adapter around list; later calls pass the list to replaceAll
        // so the same adapter redraws.
        if (classesAdapter == null) {
            classesAdapter = new CommonRecyclerAdapter<ClassesBean>(context, R.layout.item_classes_classes_recycler, list) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, ClassesBean item, int position) {
                    TextView classesTv = helper.getView(R.id.classesTv);
                    classesTv.setText(item.name);
                    // The selected category gets a white background and red text; the others get
                    // baseMainBg and baseTextColor87.
                    if (item.isCheck) {
                        classesTv.setBackgroundResource(R.color.white);
                        classesTv.setTextColor(ContextCompat.getColor(context, R.color.red));
                    } else {
                        classesTv.setBackgroundResource(R.color.baseMainBg);
                        classesTv.setTextColor(ContextCompat.getColor(context, R.color.baseTextColor87));
                    }
                    // Clears every flag in list so exactly one category ends up checked, then
                    // loads its passwords and rebinds the category views to move the highlight.
                    helper.setOnClickListener(R.id.classesTv, v -> {
                        for (ClassesBean bean : list) {
                            bean.isCheck = false;
                        }
                        item.isCheck = true;
                        onCheckClasses(item.name);
                        showClassesList(list);
                    });

                }
            };
            typeRecyclerView.setAdapter(classesAdapter);
        } else {
            classesAdapter.replaceAll(list);
        }
    }

    /**
     * 点击某一个分类
     *
     * @param classesName classesName
     */
    private void onCheckClasses(String classesName) {
        getPasswords(classesName);
    }

    /**
     * 获取密码
     */
    private void getPasswords(String classesName) {
        // A null or empty name returns early, leaving the password list and the empty view as they
        // were.
        if (TextUtils.isEmpty(classesName)) {
            return;
        }
        // Category names are matched in encrypted form, so the plain name is DES3-encrypted before
        // the lookup.
        List<PasswordBean> beanList = DataHelper.getInstance().getPasswordBeanByClassesName(Cryptography.DES3Encrypt(classesName));
        showPasswords(beanList);
    }

    /**
     * 显示密码
     *
     * @param beanList beanList
     */
    private void showPasswords(List<PasswordBean> beanList) {
        // The empty view shows for a null or zero-size result, and the adapter still receives that
        // list.
        if (beanList == null || beanList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        if (mPasswordBeanAdapter == null) {
            mPasswordBeanAdapter = new CommonRecyclerAdapter<PasswordBean>(context, R.layout.item_index_password_recycler, beanList) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, PasswordBean item, int position) {
                    // Titles are kept DES3-encrypted and are decrypted on each bind.
                    helper.setText(R.id.nameTv, Cryptography.DES3Decrypt(item.title));
                    helper.setOnClickListener(R.id.rootView, v -> {
                        AddPasswordFragment addPasswordFragment = AddPasswordFragment.newInstance();
                        Bundle bundle = new Bundle();
                        // The tapped entry is passed as a Serializable under "bean"; the add
                        // button starts AddPasswordFragment with no arguments.
                        bundle.putSerializable("bean", item);
                        addPasswordFragment.setArguments(bundle);
                        start(addPasswordFragment);
                    });
                }
            };
            cardRecyclerView.setAdapter(mPasswordBeanAdapter);
        } else {
            mPasswordBeanAdapter.replaceAll(beanList);
        }
    }


    @OnClick({R.id.addCardBtn, R.id.moreBtn})
    public void onClick(View view) {
        // The binding routes both addCardBtn and moreBtn here; addCardBtn opens
        // AddPasswordFragment and moreBtn opens SetFragment.
        switch (view.getId()) {
            case R.id.addCardBtn:
                start(AddPasswordFragment.newInstance());
                break;
            case R.id.moreBtn:
                start(SetFragment.newInstance());
                break;
            default:
                break;
        }
    }


    @Override
    protected void onFirstLoadData() {

    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops events from reaching the fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
