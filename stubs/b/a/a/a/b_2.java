// Stand-in under its shortened name for the animation kinds of an animation library that needs a
// package not served here: each kind is a plain property animation of a view.
package b.a.a.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

public enum b_2 {

    /** Drops in from above and bounces to rest. */
    Bounce {
        @Override
        public Animator animator(View view) {
            float height = view.getResources().getDisplayMetrics().heightPixels;
            Animator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -height / 4, 0);
            animator.setInterpolator(new BounceInterpolator());
            return animator;
        }
    },

    /** Flips in around the horizontal axis. */
    FlipInX {
        @Override
        public Animator animator(View view) {
            return ObjectAnimator.ofFloat(view, View.ROTATION_X, 90, 0);
        }
    };

    public abstract Animator animator(View view);
}
