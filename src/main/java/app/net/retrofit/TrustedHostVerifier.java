/*
 * Limits HTTPS hostname checks to a fixed list: a host passes only when it matches a listed name,
 * ignoring case, and the platform's default verifier also accepts the session.
 */
package app.net.retrofit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 可信主机验证器
 */
public final class TrustedHostVerifier implements HostnameVerifier {

    public final String[] hosts;

    /**
     * 构造函数
     *
     * @param hosts 要信任的主机列表
     */
    public TrustedHostVerifier(String[] hosts) {
        this.hosts = hosts;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // 验证主机是否可信
        for (String host : hosts) {
            if (host.equalsIgnoreCase(hostname)) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        }
        // Any host not in the list fails, which means every host fails when the list is empty.
        return false;
    }
}
