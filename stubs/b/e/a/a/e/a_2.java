// Stand-in under its shortened name for the activity of a splash-screen library that is not served
// here. It asks a(...) for the settings and shows them: the background colour revealed, then the
// logo, then the title, each animated for its duration; then it calls l().
package b.e.a.a.e;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;

public abstract class a_2 extends AppCompatActivity {

    public abstract void a(b.e.a.a.f.a_2 config);

    public abstract void l();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b.e.a.a.f.a_2 config = new b.e.a.a.f.a_2();
        a(config);

        View background = new View(this);
        background.setBackgroundColor(ContextCompat.getColor(this, config.backgroundColor));
        DisplayMetrics screen = getResources().getDisplayMetrics();
        background.setPivotX(screen.widthPixels * (config.revealStartX >> 1) / 2f);
        background.setPivotY(screen.heightPixels * (config.revealStartY >> 1) / 2f);

        ImageView logo = new ImageView(this);
        logo.setImageResource(config.logo);

        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(ContextCompat.getColor(this, config.titleColor));
        title.setTextSize(config.titleSize);
        title.setTypeface(Typeface.createFromAsset(getAssets(), config.titleFont));

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.addView(logo);
        column.addView(title);

        FrameLayout root = new FrameLayout(this);
        root.addView(background);
        root.addView(column);
        setContentView(root);

        Animator reveal = ObjectAnimator.ofPropertyValuesHolder(background,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 1), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 1));
        reveal.setDuration(config.revealDuration);
        AnimatorSet splash = new AnimatorSet();
        splash.playSequentially(reveal, appear(logo, config.logoAnimation, config.logoDuration),
                appear(title, config.titleAnimation, config.titleDuration));
        splash.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                l();
            }
        });
        splash.start();
    }

    /** Hides the view until its animation starts. */
    private Animator appear(final View view, Techniques kind, int duration) {
        view.setVisibility(View.INVISIBLE);
        Animator animator = kind.getAnimator().setTarget(view).getAnimatorAgent();
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }
}
