/*
 * Declares two initialisation hooks, each taking the Application and returning a boolean.
 */
package com.huawei.base.base;

import android.app.Application;

public interface IModuleInit {

     boolean onInitAhead(Application application);

     boolean onInitLow(Application application);
}
