/*
 * Keeps the Application and its Resources in static fields once init has run, and hands them to
 * callers anywhere in the process. init also sets up SharedData in private mode and DKerry, so it
 * must run before either is used. getContext, getResources and getColor throw
 * IllegalStateException until then. getDataStore and setDatabase forward to the DKerry singleton.
 */
package com.dalsarel;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalsarel.core.SysEnv;
import com.dalsarel.data.DKerry;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.log.Logger;

public class KerryEnvironment extends SysEnv {

    public static void init(Application application) {
		Logger.info("mak Kerry init....");
		KerryEnvironment.application = application;
        // Read from the field just assigned, so this must follow the line above.
        resources = KerryEnvironment.application.getResources();
		SharedData.init(application, "xhx", Context.MODE_PRIVATE);
		DKerry.init(application);
    }

    public static Context getContext() {
        if (application == null) {
			throw new IllegalStateException("请先在全局Application中调用 Skerry.init() 初始化！");
		}

        return application;
    }

    public static Resources getResources() {
        if (resources == null) {
			throw new IllegalStateException("请先在全局Application中调用 Skerry.init() 初始化！");
		}

        return resources;
    }

    public static int getColor(int id) {
        if (resources == null) {
			throw new IllegalStateException("请先在全局Application中调用 Skerry.init() 初始化！");
		}

        return resources.getColor(id);
	}

	public static String getString(int id) {
        // Unlike the getters above there is no check here, so a call before init fails with
        // NullPointerException.
        return resources.getString(id);
    }

    public static DKerry getDataStore() {
        return DKerry.getInstance();
    }

    public static void setDatabase(SQLiteOpenHelper dao) {
		getDataStore().setSQLite(dao);
	}

    public static boolean isNetworkAvailable(Context context) {
        if(context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // getActiveNetworkInfo gives null when there is no default network, which counts as
            // unavailable.
            if (info == null) {
                return false;
            }
            return info.isAvailable();
        }

        // A null context also reports no network.
        return false;
    }

    private static Application application;
    private static Resources resources;
}
