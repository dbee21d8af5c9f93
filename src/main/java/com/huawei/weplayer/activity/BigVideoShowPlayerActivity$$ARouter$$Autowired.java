/*
 * ARouter injector for BigVideoShowPlayerActivity: inject casts its target to that activity,
 * fetches the SerializationService through ARouter navigation, and then sets isLive from the
 * boolean "isLive" intent extra.
 */
package com.huawei.weplayer.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BigVideoShowPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BigVideoShowPlayerActivity substitute = (BigVideoShowPlayerActivity)target;
    // The field's current value is passed as the default, so an absent extra leaves isLive
    // unchanged; a target of any other type fails the cast above with ClassCastException.
    substitute.isLive = substitute.getIntent().getBooleanExtra("isLive", substitute.isLive);
    
  }
}
