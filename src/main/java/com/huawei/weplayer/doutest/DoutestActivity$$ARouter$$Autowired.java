/*
 * Fills a DoutestActivity's public index and type fields from the int extras of the same names in
 * its launching Intent. When an extra is absent, the field keeps its current value. It also looks
 * up the router's SerializationService.
 */
package com.huawei.weplayer.doutest;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoutestActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoutestActivity substitute = (DoutestActivity) target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
