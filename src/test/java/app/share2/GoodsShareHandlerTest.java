/*
 * Robolectric tests of the goods poster drawn by PosterView and shared through GoodsShareHandler.
 * The first test starts a share for goods on a general sale, advances the main looper until a
 * ShareDialogFragment appears, and checks the bitmap it carries and its preview against a
 * PosterView built from the same goods. The other tests build PosterView directly for a bargain
 * price, for goods with no activity, and for goods with setIsStride(1). collectTexts flattens a
 * view tree into its texts, so a price can be found wherever the layout puts it.
 */
package app.share2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syverio.sharelib.business.ShareDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.telrozo.hanwei.web.AppH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import goodsdetail.item.PosterView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods poster: the "poster" share entry draws the goods (name, price) into a bitmap and opens
 * the image share panel with it, which previews it.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsShareHandlerTest {

    @Test
    public void posterShowsGoodsAndOpensImageShare() {
        // Each test hosts its views in AppH5Activity, started with a url extra. setup() runs
        // create, start and resume, so the fragment manager can take dialogs and views can be
        // inflated with the activity's theme.
        AppH5Activity activity = Robolectric.buildActivity(AppH5Activity.class,
                new Intent().putExtra("url", "http://127.0.0.1/goods")).setup().get();
        GoodsDetailBean goods = new GoodsDetailBean();
        goods.setGoodsName("有机燕麦片");
        goods.setSubhead("");
        GoodsDetailBean.CurrGoodsSkuBean sku = new GoodsDetailBean.CurrGoodsSkuBean();
        sku.setSellingPrice("59.90");
        sku.setMarkingPrice("79.00");
        goods.setCurrGoodsSku(sku);
        GoodsDetailBean.ActivityBean sale = new GoodsDetailBean.ActivityBean();
        sale.setActivityType("general");
        sale.setName("周末特惠");
        goods.setActivity(sale);
        // The share bean is left empty; the poster's content comes from the goods object.
        CommonShareBean shareBean = new CommonShareBean();

        // The dialog is not added synchronously, so nothing can be looked up yet after this call.
        new GoodsShareHandler(activity).share(shareBean, goods, null, 264);
        ShareDialogFragment dialog = null;
        // Polls up to 100 times, advancing 20 ms of main-looper time each round, which is 2 s of
        // looper time in all. The loop stops at the first round that finds a ShareDialogFragment
        // among the activity's fragments.
        for (int i = 0; i < 100 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ShareDialogFragment) {
                    dialog = (ShareDialogFragment) fragment;
                }
            }
        }
        // Fails if drawing the poster never led to the share panel being opened.
        assertNotNull(dialog);
        // The image in the dialog's share content is the poster bitmap the handler produced.
        Bitmap poster = dialog.shareContent.image;
        assertNotNull(poster);

        // the poster drawn into that bitmap, made the same way
        PosterView.PosterBuilder builder = new PosterView.PosterBuilder();
        builder.newComer = true;
        builder.goodsDetail = goods;
        PosterView view = new PosterView(activity, builder);
        assertEquals("有机燕麦片", view.titleView.getText().toString());
        List<String> texts = new ArrayList<>();
        collectTexts(view.bottomContainer, texts);
        // A selling price of "59.90" must produce a text that is exactly "59", so the integer part
        // sits in its own text view. Passing texts.toString() as the message prints every
        // collected text when the check fails.
        assertTrue(texts.toString(), texts.contains("59"));
        // drawn at the poster's fixed width (360dp), not as narrow as its longest text
        assertEquals(Math.round(360 * activity.getResources().getDisplayMetrics().density), poster.getWidth());
        // Unlike the width, the height depends on the content, so only a positive value is
        // required.
        assertTrue(poster.getHeight() > 0);
        // isShown is true only when the preview and all its ancestors are visible and attached, so
        // this proves the bitmap is actually on screen, not just set.
        assertTrue(dialog.shareImageView.isShown());
    }

    @Test
    public void bargainPosterShowsAWholeNumberPrice() {
        AppH5Activity activity = Robolectric.buildActivity(AppH5Activity.class,
                new Intent().putExtra("url", "http://127.0.0.1/goods")).setup().get();
        GoodsDetailBean goods = new GoodsDetailBean();
        goods.setGoodsName("铸铁炒锅 32cm");
        goods.setSubhead("");
        GoodsDetailBean.CurrGoodsSkuBean sku = new GoodsDetailBean.CurrGoodsSkuBean();
        // A price with no decimal part, "99", must still show as the whole number "99" under the
        // bargain activity.
        sku.setSellingPrice("99");
        sku.setMarkingPrice("199.00");
        goods.setCurrGoodsSku(sku);
        GoodsDetailBean.ActivityBean bargain = new GoodsDetailBean.ActivityBean();
        bargain.setActivityType("bargain");
        goods.setActivity(bargain);

        PosterView.PosterBuilder builder = new PosterView.PosterBuilder();
        builder.goodsDetail = goods;
        List<String> texts = new ArrayList<>();
        collectTexts(new PosterView(activity, builder).bottomContainer, texts);
        assertTrue(texts.toString(), texts.contains("99"));
    }

    @Test
    public void goodsWithoutAnActivityGetTheirPoster() {
        AppH5Activity activity = Robolectric.buildActivity(AppH5Activity.class,
                new Intent().putExtra("url", "http://127.0.0.1/goods")).setup().get();
        GoodsDetailBean goods = new GoodsDetailBean();
        goods.setGoodsName("明前龙井 250g");
        goods.setSubhead("西湖产区");
        GoodsDetailBean.CurrGoodsSkuBean sku = new GoodsDetailBean.CurrGoodsSkuBean();
        sku.setSellingPrice("268.00");
        sku.setMarkingPrice("328.00");
        goods.setCurrGoodsSku(sku);

        PosterView.PosterBuilder builder = new PosterView.PosterBuilder();
        builder.goodsDetail = goods;
        // The title is filled even though getActivity() has nothing set.
        assertEquals("明前龙井 250g", new PosterView(activity, builder).titleView.getText().toString());
        // The flag is changed on the same goods object and a new PosterView is built, because the
        // title test above already read the goods when its view was constructed.
        goods.setIsStride(1);
        TextView shopName = new PosterView(activity, builder).root.findViewById(R.id.tv_dailouge_shop_name);
        // With the flag set, the shop-name slot shows the tv_go_appStroe string instead.
        assertEquals(activity.getString(R.string.tv_go_appStroe), shopName.getText().toString());
    }

    /**
     * Walks the tree depth-first in child order and collects the text of every TextView, including
     * its subclasses. Views that are neither a TextView nor a ViewGroup add nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
