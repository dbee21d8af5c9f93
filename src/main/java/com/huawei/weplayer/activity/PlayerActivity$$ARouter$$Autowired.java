/*
 * Fills PlayerActivity.isLive from the launching intent's "isLive" boolean extra, keeping the
 * field's current value when the extra is absent; it looks up the router's serialization service
 * first.
 */
package com.huawei.weplayer.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlayerActivity substitute = (PlayerActivity)target;
    substitute.isLive = substitute.getIntent().getBooleanExtra("isLive", substitute.isLive);
  }
}
