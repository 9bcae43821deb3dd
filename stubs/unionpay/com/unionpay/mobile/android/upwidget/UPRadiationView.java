// Stand-in for the UnionPay payment SDK's waiting animation com.unionpay.mobile.android.upwidget
// .UPRadiationView: growing rings (a) drawn from the centre, advanced by e/v/w/a/listener
// /RadiationHandler through e_4. It starts no payment.
package com.unionpay.mobile.android.upwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import e.v.w.a.listener.RadiationHandler;

public class UPRadiationView extends View {

    /** One ring: its paint (a), radius (b), stroke width (c) and alpha (d). */
    public class a_2 {
        public Paint a;
        public int b;
        public int c;
        public int d;

        public a_2(byte unused) {
        }
    }

    public List<a_2> a = new ArrayList<>();
    public Context d;
    public Handler e_4;

    public UPRadiationView(Context context) {
        super(context);
        this.d = context;
        this.e_4 = new RadiationHandler(this);
    }

    public static Paint a(int alpha, int strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setAlpha(alpha);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (a_2 ring : a) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, ring.b, ring.a);
        }
    }
}
