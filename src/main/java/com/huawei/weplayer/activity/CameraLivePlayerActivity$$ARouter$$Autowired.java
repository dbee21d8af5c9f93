/*
 * Copies the "isLive" boolean extra from a CameraLivePlayerActivity's launch intent into its
 * isLive field, and keeps the field's current value when the extra is absent. Before that, it
 * fetches ARouter's SerializationService into a field.
 */
package com.huawei.weplayer.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CameraLivePlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraLivePlayerActivity substitute = (CameraLivePlayerActivity)target;
    substitute.isLive = substitute.getIntent().getBooleanExtra("isLive", substitute.isLive);
  }
}
