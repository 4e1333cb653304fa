/*
 * Stand-in for Fragmentation's SwipeBackFragment (with the SupportFragment members it inherits),
 * written from this project's callers: opens and closes screens on the hosting activity's fragment
 * stack. Each fragment keeps its container id in its arguments, so every fragment opened here has
 * arguments. The swipe gesture is not rebuilt: its flag is only kept.
 */
package me.yokeyword.fragmentation_swipeback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SwipeBackFragment extends Fragment {
    private static final String ARG_CONTAINER = "fragmentation_arg_container";
    private boolean swipeBackEnable = true;

    static void putContainerId(Fragment fragment, int containerId) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        args.putInt(ARG_CONTAINER, containerId);
    }

    public void setSwipeBackEnable(boolean enable) {
        // This stub only stores the flag, while Fragmentation turns the edge swipe gesture on or
        // off with it.
        swipeBackEnable = enable;
    }

    private FragmentTransaction beginTransaction(Fragment toFragment) {
        putContainerId(toFragment, getArguments().getInt(ARG_CONTAINER));
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (getActivity() instanceof SwipeBackActivity) {
            FragmentAnimator animator = ((SwipeBackActivity) getActivity()).getFragmentAnimator();
            transaction.setCustomAnimations(animator.getEnter(), animator.getExit(),
                    animator.getPopEnter(), animator.getPopExit());
        }
        return transaction;
    }

    /**
     * Opens a screen above this one; back returns here.
     */
    public void start(Fragment toFragment) {
        String tag = toFragment.getClass().getName();
        beginTransaction(toFragment)
                .add(getArguments().getInt(ARG_CONTAINER), toFragment, tag)
                .hide(this)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Replaces this screen with another one, which takes its place in the stack.
     */
    public void startWithPop(Fragment toFragment) {
        beginTransaction(toFragment)
                .remove(this)
                .add(getArguments().getInt(ARG_CONTAINER), toFragment, toFragment.getClass().getName())
                .commit();
    }

    /**
     * Closes the screen on top of the stack.
     */
    public void pop() {
        getFragmentManager().popBackStack();
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        View view = activity == null ? null : activity.getWindow().getDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
