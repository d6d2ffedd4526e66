/*
 * Shows the activity_main layout and makes its btnDescargarCartera button open the
 * DescargarCartera screen with an explicit intent; the activity keeps no state of its own.
 */
package com.example.omegamovilfinasi7;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookup on the next line finds no
        // button and the listener call fails.
        setContentView(R.layout.activity_main);

        Button descargarCartera = (Button) findViewById(R.id.btnDescargarCartera);

        descargarCartera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The explicit intent is built from the clicked view's context and names the
                // target class directly.
                Intent descargar = new Intent(view.getContext(), DescargarCartera.class);
                startActivity(descargar);
            }
        });
    }
}
