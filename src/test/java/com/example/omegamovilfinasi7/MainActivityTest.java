/*
 * Checks that the app's launch intent resolves to MainActivity, then clicks that activity's
 * download button and asserts that the recorded next intent targets DescargarCartera.
 */
package com.example.omegamovilfinasi7;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void elLanzadorAbreMainActivityYSuBotonAbreDescargarCartera() {
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.omegamovilfinasi7");
        assertEquals(MainActivity.class.getName(), lanzador.getComponent().getClassName());

        // setup() runs create, start and resume, so the listener is registered before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, lanzador).setup().get();
        main.findViewById(R.id.btnDescargarCartera).performClick();

        // getNextStartedActivity returns the intent that startActivity recorded, with no real
        // launch.
        assertEquals(DescargarCartera.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
