/*
 * ARouter path-replacement service registered at /sdk/service/replace. It rewrites URIs with the
 * hanwei scheme before routing and returns string paths unchanged.
 */
package com.telrozo.hanwei.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

import common.rx.RxHelper;

@Route(path = "/sdk/service/replace")
public class PathReplaceServiceImpl implements PathReplaceService {

    /**
     * 将 hanwei 协议的 Uri 重组为 scheme:/host/path，并保留原始查询参数
     */
    @Override
    public Uri forUri(Uri uri) {
        if (uri.getScheme().equals("hanwei")) {
            String str1 = uri.getScheme() + ":/" + uri.getHost() + uri.getPath();
            // The encoded form keeps percent escapes intact when the string is parsed again.
            String query = uri.getEncodedQuery();
            if (TextUtils.isEmpty(query)) {
                uri = Uri.parse(str1);
            } else {
                uri = Uri.parse(RxHelper.buildUrl(str1, "?", query));
            }
        }
        return uri;
    }

    @Override
    public String forString(String path) {
        return path;
    }

    @Override
    public void init(Context context) {

    }
}
