package app.rx;

import f.a.Flowable;
import f.a.FlowableTransformer;

import j.c.Publisher;

/**
 * The same two calls as the Observable transformer, applied to a Flowable.
 */
public final class IoMainSingleTransformer implements FlowableTransformer {

    // 指定订阅线程与观察线程
    @Override
    public Publisher apply(Flowable upstream) {

        return upstream.b(f.a.w.b_2.a()).a(f.a.r.a.a_2.a());
    }
}
