/*
 * Stand-in for Fragmentation's SwipeBackActivity, written from this project's callers: an
 * AppCompat activity that hosts a stack of fragments in one container. The back key pops that
 * stack (the support library's own handling) and finishes the activity at its root. The swipe
 * gesture is not rebuilt: its flag is only kept.
 */
package me.yokeyword.fragmentation_swipeback;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SwipeBackActivity extends AppCompatActivity {
    private boolean swipeBackEnable = true;
    private FragmentAnimator fragmentAnimator;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    /**
     * The animations of this activity's fragment transactions; none by default.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        // No animations in this stub, unlike Fragmentation, which defaults to a vertical animator.
        return new FragmentAnimator(0, 0, 0, 0);
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }

    /**
     * Shows the first fragment of the stack in the container.
     */
    public void loadRootFragment(int containerId, Fragment toFragment) {
        SwipeBackFragment.putContainerId(toFragment, containerId);
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commit();
    }
}
