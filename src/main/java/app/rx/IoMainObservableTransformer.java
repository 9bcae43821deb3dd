package app.rx;

import f.a.i_2;
import f.a.m;
import f.a.n;

/**
 * Both calls go onto the upstream in this order, and the chained result is returned.
 */
public final class IoMainObservableTransformer implements n {

    // 指定订阅线程与观察线程
    @Override
    public m a(i_2 upstream) {
        return upstream.b(f.a.w.b_2.a()).a(f.a.r.a.a_2.a());
    }
}
