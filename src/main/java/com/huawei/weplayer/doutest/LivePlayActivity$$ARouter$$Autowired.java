/*
 * Copies the launch intent's extras into a LivePlayActivity when ARouter injects it: the int
 * "index" extra and the "roomId" string are written to the fields of the same names.
 */
package com.huawei.weplayer.doutest;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LivePlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LivePlayActivity substitute = (LivePlayActivity)target;
    // getIntExtra falls back to the field's current value, so when the extra is absent, index
    // keeps whatever it held before injection.
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.roomId = substitute.getIntent().getStringExtra("roomId");
  }
}
