package com.example.omegamovilfinasi7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DescargarCarteraTest {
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
        assertFalse(pantalla.txtSucursal.isEnabled() || pantalla.txtBD.isEnabled() || pantalla.txtPuerto.isEnabled());
        assertTrue(pantalla.txtServidor.isEnabled());
    }

    @Test
    public void regresarAbreMainActivityYCierraLaPantalla() {
        pantalla.findViewById(R.id.btnRegresar).performClick();

        assertEquals(MainActivity.class.getName(),
                shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pantalla.isFinishing());
    }
}
