/*
 * Fills a ShowDialogActivity's type field from the "type" int extra of its launching Intent,
 * keeping the field's current value when the extra is absent.
 */
package com.caltedor.xunta.ui.activity.location;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShowDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is fetched on each inject call, but the int field below is read from the Intent
    // directly.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowDialogActivity substitute = (ShowDialogActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
