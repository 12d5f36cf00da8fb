// Stand-in under its shortened name for the rate dialog's button callback; a_2 hands it on to
// android-rate's OnClickButtonListener.
package d.a.a;

public interface e_2 {
    void a(int which);
}
