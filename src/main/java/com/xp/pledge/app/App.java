/*
 * Application subclass that sets up process-wide services at startup. A static block registers
 * default header and footer builders for every SmartRefreshLayout, both tinted with the primary
 * color. onCreate then stores the instance in a static field and initializes the preferences
 * helper, ARouter and Bugly with its upgrade module. The builders read colors through that static
 * instance, so they rely on onCreate having run before any refresh layout asks for a header or
 * footer.
 */
package com.xp.pledge.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.xp.pledge.R;
import com.xp.pledge.bean.UserInfo;
import com.xp.pledge.utils.SharedPreferencesUtil;

public class App extends Application {

    /**
     * Shared, mutable user state reachable from anywhere through the class; it starts as a
     * default-constructed UserInfo rather than null.
     */
    public static UserInfo userInfo=new UserInfo();
    private SharedPreferencesUtil spUtil = new SharedPreferencesUtil();
    private static App app;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimary);//全局设置主题颜色
                return new MaterialHeader(context).setColorSchemeColors(app.getResources().getColor(R.color.colorPrimary));
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimary);//全局设置主题颜色
                return new BallPulseFooter(context).setNormalColor(app.getResources().getColor(R.color.colorPrimary))
                        .setAnimatingColor(app.getResources().getColor(R.color.colorPrimary));
            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the static header and footer builders can resolve resources through
        // app.
        app = this;
        spUtil.init(getApplicationContext(), "xp_pledge");
        ARouter.init(this);

        setBugly();
    }

    private void setBugly(){
        Beta.autoInit = true;//自动初始化开关
        Beta.upgradeCheckPeriod = 1000;//检查升级间隔时间(毫秒)
        Beta.initDelay = 1000;//延迟初始化(尽快拿到策略,毫秒)
        Beta.enableHotfix = false;//是否支持热更新开关
        // The Beta fields above are set before this call so Bugly picks them up when it
        // initializes; the final false argument is the debug flag.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
