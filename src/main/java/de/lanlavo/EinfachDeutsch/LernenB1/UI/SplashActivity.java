/*
 * Fills the configuration object it is handed in a() with colour resources, the launcher icon, the
 * text "Einfach Deutsch lernen B1", the font asset path and two Techniques animations, while l()
 * starts MainActivity.
 */
package de.lanlavo.EinfachDeutsch.LernenB1.UI;

import android.content.Intent;

import b.e.a.a.e.a_2;

import com.daimajia.androidanimations.library.Techniques;

import de.lanlavo.EinfachDeutsch.LernenB1.R;

public class SplashActivity extends a_2 {

    @Override
    public void a(b.e.a.a.f.a_2 config) {
        config.f(R.color.primary);
        config.a(2000);
        config.m(4);
        config.n(2);
        config.g(R.mipmap.ic_launcher);
        config.b(2000);
        config.a(Techniques.Bounce);
        config.h(400);
        config.i(400);
        config.d(3000);
        config.l(3);
        config.k(R.color.accent);
        config.c(3000);
        config.j(R.color.Wheat);
        config.b("Einfach Deutsch lernen B1");
        config.o(R.color.primary_text);
        config.a(30.0F);
        config.e(3000);
        config.b(Techniques.FlipInX);
        config.a("fonts/germania_one.ttf");
    }

    @Override
    public void l() {
        // Uses the application context to build the intent for MainActivity.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

}
