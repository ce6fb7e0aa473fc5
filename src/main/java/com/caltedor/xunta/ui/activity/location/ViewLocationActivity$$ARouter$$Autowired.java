/*
 * Restores ViewLocationActivity's listBean by parsing the "listBean" string extra into a
 * QueryFriendRes.PageInfoBean.ListBean through ARouter's SerializationService.
 */
package com.caltedor.xunta.ui.activity.location;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltedor.xunta.net.res.QueryFriendRes;

public class ViewLocationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ViewLocationActivity substitute = (ViewLocationActivity)target;
    // With no SerializationService registered, listBean is left unset and only an error is logged.
    // ViewLocationActivity.initData later reads listBean.getFriendUsername().
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the nested generic type, so the service knows
      // which class to build.
      substitute.listBean = serializationService.<QueryFriendRes.PageInfoBean.ListBean>parseObject(substitute.getIntent().getStringExtra("listBean"), new TypeWrapper<QueryFriendRes.PageInfoBean.ListBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'listBean' in class 'ViewLocationActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
