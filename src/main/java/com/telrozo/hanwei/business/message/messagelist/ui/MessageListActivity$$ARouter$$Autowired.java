/*
 * Copies launch extras into a MessageListActivity: inject casts its argument to that activity and
 * reads the "_type" string and the "key_message_unread_count" int from its starting intent.
 */
package com.telrozo.hanwei.business.message.messagelist.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageListActivity substitute = (MessageListActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("_type");
    // getIntExtra falls back to the field's current value, so without that extra unreadCount keeps
    // its default of 0.
    substitute.unreadCount = substitute.getIntent().getIntExtra("key_message_unread_count", substitute.unreadCount);
  }
}
