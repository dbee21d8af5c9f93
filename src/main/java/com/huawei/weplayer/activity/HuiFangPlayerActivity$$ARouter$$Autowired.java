/*
 * Copies the "isLive" boolean intent extra into a HuiFangPlayerActivity's public isLive field
 * through ARouter's ISyringe injection hook, and keeps the field's current value when the extra is
 * absent.
 */
package com.huawei.weplayer.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HuiFangPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HuiFangPlayerActivity substitute = (HuiFangPlayerActivity)target;
    substitute.isLive = substitute.getIntent().getBooleanExtra("isLive", substitute.isLive);
  }
}
