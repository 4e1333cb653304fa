/*
 * Base fragment and activity classes that bind an optional toolbar and title view, show the title
 * from setTitle, and wire back navigation. The fragment inflates and binds its layout once, sets
 * up the toolbar, calls initView, and triggers onFirstLoadData once it is both created and
 * visible, guarded by the inherited isLoad flag. The activity runs setContentView, binding,
 * toolbar setup and initView in onCreate, in that order, so the toolbar fields are filled before
 * initToolbar reads them.
 */
package com.ji.box.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.baselibrary.base.BaseActivity;
import com.hh.baselibrary.base.BaseFragment;
import com.ji.box.R;

public interface BaseUI {

    abstract class MyFragment extends BaseFragment {

        @Nullable
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @Nullable
        @BindView(R.id.titleText)
        TextView titleTv;
        /**
         * Cached root view, kept across onCreateView calls so each fragment instance inflates and
         * binds its layout only once.
         */
        private View views;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            //根视图只创建一次，之后复用缓存的视图
            if (views == null && getLayoutId() != 0) {
                views = inflater.inflate(getLayoutId(), container, false);
                // Binding must come before initToolbar, which reads the toolbar and titleTv fields
                // that this fills.
                ButterKnife.bind(this, views);
                initToolbar();
                //Implement this to initial widget and logic
                initView(views);
                // setUserVisibleHint may already have run while views was null and skipped
                // loading, so a fragment that is visible when first created loads here.
                if (this.getUserVisibleHint() && !isLoad) {
                    isLoad = true;
                    onFirstLoadData();
                }
            }
            // With a layout id of 0, views stays null and is returned as it is, skipping the
            // parent check.
            if (this.getLayoutId() != 0) {
                //缓存的rootView需要判断是否已经被加过parent，
                //如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误。
                ViewGroup parent = (ViewGroup) views.getParent();
                if (parent != null) {
                    parent.removeView(views);
                }
            }
            return views;
        }

        protected void initToolbar() {
            if (toolbar != null) {
                if (titleTv != null) {
                    toolbar.setTitle("");
                    titleTv.setText(setTitle());
                }
                if (isShowBackBtn) {
                    toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.mipmap.iconfont_jiantou));
                    toolbar.setNavigationOnClickListener(v -> pop());
                }
            }
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);

            // Requiring views stops loading before onCreateView has built the layout; in that case
            // onCreateView performs the first load.
            if (isVisibleToUser && !isLoad && views != null) {
                onFirstLoadData();
                isLoad = true;
            }
        }
    }

    abstract class MyActivity extends BaseActivity {
        @Nullable
        @BindView(R.id.toolbar)
        protected Toolbar toolbar;
        @Nullable
        @BindView(R.id.titleText)
        protected TextView titleTv;

        protected void initToolbar() {
            if (toolbar != null) {
                if (titleTv != null) {
                    toolbar.setTitle("");
                    titleTv.setText(setTitle());
                }

                // The up arrow shows only when isShowBackBtn is true, but the navigation click
                // listener below is set either way.
                setSupportActionBar(toolbar);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.mipmap.iconfont_jiantou));
                    getSupportActionBar().setDisplayHomeAsUpEnabled(isShowBackBtn);
                }
                // Set after setSupportActionBar, which installs its own navigation handling, so
                // this listener is the one kept.
                toolbar.setNavigationOnClickListener(view -> onFinishActivity());
            }
        }

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout may omit R.id.toolbar and R.id.titleText; initToolbar then does nothing.
            setContentView(setLayoutId());
            ButterKnife.bind(this);
            setTitle();
            initToolbar();
            initView();
        }

        protected abstract int setLayoutId();

        protected abstract String setTitle();

        protected abstract void initView();

        /**
         * Does nothing when the layout has no title view.
         */
        protected void setTitleTv(String title) {
            if (this.titleTv != null) this.titleTv.setText(title);
        }
    }
}
