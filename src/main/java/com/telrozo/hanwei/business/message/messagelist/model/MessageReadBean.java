package com.telrozo.hanwei.business.message.messagelist.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * 消息已读 / 全部已读的结果，不带内容
 */
public class MessageReadBean implements INoProguard {
}
