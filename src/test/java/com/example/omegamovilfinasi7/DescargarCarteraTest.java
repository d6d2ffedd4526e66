/*
 * Robolectric tests of the DescargarCartera screen: its starting field values and which fields are
 * editable, the back button, and downloading into the local table. The abrir method gives each
 * test a fresh activity. The descargar helper fills in the credentials, clicks download, then
 * drives the main looper until a result toast appears. The tabla helper reads the local table back
 * as text, so it can be compared with CARTERA.
 */
package com.example.omegamovilfinasi7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// The download tests need the stand-in server of stubs/servidor-cartera.sh running.
@RunWith(RobolectricTestRunner.class)
public class DescargarCarteraTest {
    /**
     * Expected rows ordered by clienteid, in the format tabla builds: id, name, days overdue, due
     * date and address, joined by pipes. The address "null" is what StringBuilder appends when
     * getString returns null for an SQL NULL.
     */
    private static final String CARTERA = "1|Ana Lopez|0|2026-12-30|Reforma 12\n2|Luis Perez|15|2026-11-30|null\n";
    private DescargarCartera pantalla;

    @Before
    public void abrir() {
        pantalla = Robolectric.setupActivity(DescargarCartera.class);
    }

    @Test
    public void abreConLosValoresDeLaSucursal() {
        assertEquals("sucursal7", pantalla.txtSucursal.getText().toString());
        assertEquals("ofinasi7", pantalla.txtBD.getText().toString());
        assertEquals("cartera-db.example", pantalla.txtServidor.getText().toString());
        assertEquals("5433", pantalla.txtPuerto.getText().toString());
        // Branch, database and port fields are locked; only the server field stays editable.
        assertFalse(pantalla.txtSucursal.isEnabled() || pantalla.txtBD.isEnabled() || pantalla.txtPuerto.isEnabled());
        assertTrue(pantalla.txtServidor.isEnabled());
    }

    @Test
    public void regresarAbreMainActivityYCierraLaPantalla() {
        pantalla.findViewById(R.id.btnRegresar).performClick();

        assertEquals(MainActivity.class.getName(),
                shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
        // isFinishing confirms the screen called finish() after starting MainActivity.
        assertTrue(pantalla.isFinishing());
    }

    @Test
    public void descargaSoloLaCarteraDelCobradorEnSuSucursal() {
        descargar("clave7");
        // A second download of the same account must leave exactly the CARTERA rows, so repeating
        // it adds no duplicates.
        descargar("clave7");

        assertEquals("Descarga Completa", ShadowToast.getTextOfLatestToast());
        assertEquals(CARTERA, tabla());
    }

    @Test
    public void unaClaveErroneaAvisaElErrorYConservaLaCartera() {
        descargar("clave7");
        // The wrong password comes after a good download, so the table check shows that a failed
        // download keeps the earlier rows.
        descargar("otra");

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error de conexion"));
        assertEquals(CARTERA, tabla());
    }

    private void descargar(String password) {
        pantalla.txtUsuarioD.setText("cobrador7");
        pantalla.txtPasswordD.setText(password);
        // Points the download at a server on the test machine.
        pantalla.txtServidor.setText("localhost");
        // Toast count before the click, used to spot the first new toast.
        int avisos = ShadowToast.shownToastCount();
        pantalla.findViewById(R.id.btnDescargar).performClick();
        // The click returns at once: the download and its toasts come from another thread.
        assertEquals(avisos, ShadowToast.shownToastCount());
        // The loop runs tasks posted to the main looper until a new toast arrives that is not a
        // "Descargando" progress message, or ten seconds pass. A timeout does not fail here; the
        // caller's assertions fail instead.
        long fin = System.currentTimeMillis() + 10000;
        while ((ShadowToast.shownToastCount() == avisos || ShadowToast.getTextOfLatestToast().startsWith("Descargando"))
                && System.currentTimeMillis() < fin) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String tabla() {
        // Reads the table through the same ConectaBD helper, with the same arguments the database
        // was opened with.
        Cursor c = new ConectaBD(pantalla, "ofinasi7", null, 1).getReadableDatabase().rawQuery(
                "select clienteid, nombre, diasatraso, fechavencimiento, domicilio from ofinasi7 order by clienteid", null);
        StringBuilder filas = new StringBuilder();
        while (c.moveToNext()) {
            filas.append(c.getInt(0)).append('|').append(c.getString(1)).append('|').append(c.getInt(2))
                    .append('|').append(c.getString(3)).append('|').append(c.getString(4)).append('\n');
        }
        // Closes the cursor before returning the text.
        c.close();
        return filas.toString();
    }
}
