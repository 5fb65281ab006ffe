/*
 * Initialises the xUtils library once, when Android creates the application object, before any
 * activity runs.
 */
package cn.daldenex.user;

import android.app.Application;

import org.xutils.x;

public class UserApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }
}
