/*
 * Stand-in for Fragmentation's DefaultHorizontalAnimator, written from this project's callers:
 * screens slide in and out sideways, with the platform's slide animations.
 */
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {

    public DefaultHorizontalAnimator() {
        // Platform slide animations in this stub, unlike Fragmentation's own horizontal ones.
        super(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
