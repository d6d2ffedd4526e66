package com.example.omegamovilfinasi7;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.DriverManager;

public class DescargarCartera extends AppCompatActivity {
    public EditText txtUsuarioD,txtPasswordD,txtSucursal,txtBD,txtServidor,txtPuerto;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_descargar_cartera);

        txtUsuarioD = (EditText) findViewById(R.id.txtUsuarioD);
        txtPasswordD = (EditText) findViewById(R.id.txtPasswordD);
        txtSucursal = (EditText) findViewById(R.id.txtSucursal);
        txtBD = (EditText) findViewById(R.id.txtBD);
        txtServidor = (EditText) findViewById(R.id.txtServidor);
        txtPuerto = (EditText) findViewById(R.id.txtPuerto);
        Button regresar = (Button) findViewById(R.id.btnRegresar);
        Button descargar = (Button) findViewById(R.id.btnDescargar);

        txtUsuarioD.setText("");
        txtPasswordD.setText("");
        txtSucursal.setText("sucursal7");
        txtSucursal.setEnabled(false);
        txtBD.setText("ofinasi7");
        txtBD.setEnabled(false);
        txtServidor.setText("cartera-db.example");
        txtPuerto.setText("5433");
        txtPuerto.setEnabled(false);

        regresar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent salir = new Intent(view.getContext(), MainActivity.class);
                startActivityForResult(salir, 0);
                // Closing this screen keeps Back from returning to it after going to MainActivity.
                finish();
            }
        });
        descargar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //La descarga corre en su propio hilo para no congelar la pantalla
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //Llama al metodo que descargas los registros enviandole todos los parametros necesarios
                        Descarga_Registros(txtUsuarioD.getText().toString(),txtPasswordD.getText().toString(),txtSucursal.getText().toString(),txtBD.getText().toString(),txtServidor.getText().toString(),txtPuerto.getText().toString());
                    }
                }).start();
            }
        });
    }

    /**
     * Inserts a single row and opens and closes the database on each call, once per downloaded
     * record.
     */
    private void Llena_Tabla(int iClienteID,int iPrestamoID,String sClave,String sNombre, String sNoPrestamo,double fCapital,double fInteres, double fMoratorio, double fIva, double fGtoCobranza,double fTotal, double fAbono, double fDeposito, int iFolioMovil,String sEsquema,String sUsuarioID,int iDiasAtraso, String sFechaVencimiento, String sDomicilio){
        ConectaBD conectar = new ConectaBD(this,"ofinasi7",null,1);

        SQLiteDatabase base = conectar.getReadableDatabase();

        // The 19 placeholders must keep the same order as the column list and the values array
        // below.
        String cadena 	= "insert into ofinasi7 (clienteid ,prestamoid ,clave ,nombre, noprestamo ,capital, interes, moratorio, iva, gtocobranza, total, abono, deposito, foliomovil, esquema, usuarioid, diasatraso, fechavencimiento, domicilio) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)" ;

        //Los textos se pasan como parametros para que las comillas no rompan la sentencia
        base.execSQL(cadena, new Object[]{iClienteID, iPrestamoID, String.valueOf(sClave), String.valueOf(sNombre), String.valueOf(sNoPrestamo), fCapital, fInteres, fMoratorio, fIva, fGtoCobranza, fTotal, fAbono, fDeposito, iFolioMovil, String.valueOf(sEsquema), String.valueOf(sUsuarioID), iDiasAtraso, String.valueOf(sFechaVencimiento), String.valueOf(sDomicilio)});
        base.close();
    }
    private void Limpia_Tabla(){
        ConectaBD conectar = new ConectaBD(this,"ofinasi7",null,1);

        SQLiteDatabase base = conectar.getReadableDatabase();

        String cadena 	= "delete from ofinasi7";

        base.execSQL(cadena);
        base.close();
    }
    private void Muestra(final String sTexto, final int iDuracion){ //Los avisos se muestran en el hilo de la pantalla
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(DescargarCartera.this,sTexto,iDuracion).show();
            }
        });
    }
    public synchronized void Descarga_Registros(String sUsuario,String sPassword,String sSucursal, String sBD,String servidor, String sPuerto){ //Funcion para descargar registros de postgresql enviandole todos los parametro necesitados
        java.sql.Connection connection = null;

        try {
            // If loading the driver fails, execution continues, and getConnection then throws an
            // SQLException that is reported as a connection error.
            Class.forName("org.postgresql.Driver");

        } catch (ClassNotFoundException ex) {

            Muestra("Error al registrar el driver de PostgreSQL:" +ex,Toast.LENGTH_LONG);


        }
        try {
            //Esto permite hacer toda la conexion de forma Sincronica
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // The download runs on its own thread, so this policy covers only that thread.
            StrictMode.setThreadPolicy(policy);

            connection =  DriverManager.getConnection("jdbc:postgresql://"+servidor+":"+sPuerto+"/"+sBD,sUsuario,sPassword);

            //Se consulta la cartera del usuario en la sucursal
            String stsql = "select * from sclientemovil(?,?);";

            java.sql.PreparedStatement st = connection.prepareStatement(stsql);
            // The first parameter is the user and the second is the branch, matching the
            // function's argument order.
            st.setString(1, sUsuario);
            st.setString(2, sSucursal);
            java.sql.ResultSet rs =  st.executeQuery(); //Se guarda en el objeto rs
            // The local table is emptied only once the server has answered, so only the rows of
            // this download remain and a failed connection keeps the stored ones.
            Limpia_Tabla(); //Llama al metodo que limpia la tabla

            //Se empiezan a guardar los campos traidos por la BD
            while(rs.next()){
                // Shows one short toast per downloaded row.
                Muestra("Descargando: "+rs.getString(4),Toast.LENGTH_SHORT);
                // Result columns 17 to 23 are not stored. getInt and getDouble turn SQL NULL into
                // 0.
                Llena_Tabla(rs.getInt(1),rs.getInt(2),rs.getString(3),rs.getString(4),rs.getString(5), rs.getDouble(6), rs.getDouble(7), rs.getDouble(8), rs.getDouble(9), rs.getDouble(10), rs.getDouble(11), rs.getDouble(12), rs.getDouble(13), rs.getInt(14), rs.getString(15), rs.getString(16),rs.getInt(24),rs.getString(25),rs.getString(26));
            }
            Muestra("Descarga Completa",Toast.LENGTH_LONG);
            rs.close();
            st.close();
            connection.close();
        }
        catch (java.sql.SQLException sqle) {

            Muestra("Error de conexion"+sqle,Toast.LENGTH_LONG);

        }
        finally {
            try { if (connection != null) connection.close(); } catch (java.sql.SQLException ignorada) { }
        }

    }
}
