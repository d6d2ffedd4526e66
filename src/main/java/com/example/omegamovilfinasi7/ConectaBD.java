/*
 * Opens a local SQLite database through SQLiteOpenHelper and, when the database file is first
 * created, builds the single ofinasi7 table that stores each downloaded loan row.
 */
package com.example.omegamovilfinasi7;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ConectaBD extends SQLiteOpenHelper {

    /**
     * Runs only from onCreate, so editing this schema leaves existing installs unchanged, since
     * onUpgrade does nothing.
     */
    public String crearTabla = "CREATE TABLE ofinasi7 (clienteid int,prestamoid int,clave TEXT NOT NULL,nombre TEXT NOT NULL,noprestamo TEXT NOT NULL,capital double,interes double,moratorio double,iva double,gtocobranza double,total double,abono double,deposito double, foliomovil int, esquema TEXT NOT NULL, usuarioid text, diasatraso INT, fechavencimiento TEXT NOT NULL, domicilio TEXT NOT NULL)";

    public ConectaBD(Context contexto,String nombre,SQLiteDatabase.CursorFactory factory,int version){
        super(contexto,nombre,factory,version);

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL(crearTabla);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }



}
