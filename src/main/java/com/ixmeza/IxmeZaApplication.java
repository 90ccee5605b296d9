/*
 * Creates the shared beacon database helper before any screen or service needs it.
 */
package com.ixmeza;

import android.app.Application;

import com.ixmeza.database.DBHandler;

public class IxmeZaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DBHandler.init(this);
    }
}
