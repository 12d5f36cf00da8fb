// Stand-in under its shortened name for the settings of a splash-screen library that is not served
// here. The activity b.e.a.a.e.a_2 shows them.
package b.e.a.a.f;

import com.daimajia.androidanimations.library.Techniques;

public class a_2 {

    public int backgroundColor;
    public int revealDuration;
    public int revealStartX;
    public int revealStartY;
    public int logo;
    public int logoDuration;
    public Techniques logoAnimation;
    public String title;
    public int titleColor;
    public float titleSize;
    public int titleDuration;
    public Techniques titleAnimation;
    public String titleFont;

    /** Background colour resource. */
    public void f(int color) { backgroundColor = color; }

    /** Reveal duration in ms. */
    public void a(int duration) { revealDuration = duration; }

    /** Where the reveal starts across: 1 left, 2 centre, 4 right. */
    public void m(int side) { revealStartX = side; }

    /** Where the reveal starts down: 1 top, 2 centre, 4 bottom. */
    public void n(int side) { revealStartY = side; }

    /** Logo drawable resource. */
    public void g(int drawable) { logo = drawable; }

    public void b(int duration) { logoDuration = duration; }

    public void a(Techniques animation) { logoAnimation = animation; }

    // An outline drawing's size, stroke and fill. It is drawn only where a path is given, and the
    // app gives none, so these are taken and not used.
    public void h(int width) { }

    public void i(int height) { }

    public void d(int duration) { }

    public void l(int width) { }

    public void k(int color) { }

    public void c(int duration) { }

    public void j(int color) { }

    public void b(String text) { title = text; }

    /** Title colour resource. */
    public void o(int color) { titleColor = color; }

    /** Title size in sp. */
    public void a(float size) { titleSize = size; }

    public void e(int duration) { titleDuration = duration; }

    public void b(Techniques animation) { titleAnimation = animation; }

    /** Title font, a path in the app's assets. */
    public void a(String font) { titleFont = font; }
}
