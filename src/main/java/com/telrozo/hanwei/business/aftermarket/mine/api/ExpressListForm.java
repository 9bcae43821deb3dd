/*
 * An empty form with no fields, which fastjson serializes as an empty JSON object.
 */
package com.telrozo.hanwei.business.aftermarket.mine.api;

import com.aldetec.hanwei.common.base.INoProguard;

public class ExpressListForm implements INoProguard
{
}
