/*
 * Runs the after-sales flow: choosing a return type, loading goods, reasons and courier companies,
 * and confirming, applying, cancelling or adding return shipping details. Each request method
 * builds a form, sends it through AfterMarketApi and puts the server reply into its own LiveData
 * field for observers. Failures are not stored; they go to the OnErrorListener passed to that
 * call. setAllGoodsSelected and toggleGroupSelection send no request. They set selection flags on
 * the items of a goods bean and republish that bean through goodsListResult, the same field
 * loadGoodsList fills, so the screen watches a single goods list.
 */
package app.aftermarket.viewmodel2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import aftermarket.api.AfterMarketApi;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.aftermarket.mine.api.AfterMarketDetailForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.AfterMarketReasonForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.ApplyAfterMarketForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.CancelAfterMarketForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.ConfirmReturnForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.ExpressListForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.ReturnExpressForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.SelectAfterMarketTypeForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.SelectGoodsListForm;
import com.telrozo.hanwei.business.aftermarket.mine.model.AfterMarketDetailBean;
import com.telrozo.hanwei.business.aftermarket.mine.model.AfterMarketReasonBean;
import com.telrozo.hanwei.business.aftermarket.mine.model.ApplyAfterMarketBean;
import com.telrozo.hanwei.business.aftermarket.mine.model.ConfirmReturnBean;
import com.telrozo.hanwei.business.aftermarket.mine.model.EditRetrunExpressBean;
import com.telrozo.hanwei.business.aftermarket.mine.model.ExpressListBean;
import com.telrozo.hanwei.business.aftermarket.mine.model.SelectAfterMarketTypeBean;
import com.telrozo.hanwei.business.aftermarket.mine.model.SelectGoodsListBean;

import common.lifecycle.LifecycleBinder;
import app.util.ServiceFactory;
import common.rx.RxHelper;

import java.util.List;

/**
 * 售后ViewModel
 */
public class AfterMarketViewModel extends BaseViewModel {
    /**
     * Each field holds the latest successful reply of one request, set from that request's success
     * handler; a failed request leaves its field unchanged.
     */
    public MutableLiveData<SelectAfterMarketTypeBean> selectTypeResult = new MutableLiveData<>();
    public MutableLiveData<ConfirmReturnBean> confirmReturnResult = new MutableLiveData<>();
    /**
     * Written by loadGoodsList, setAllGoodsSelected and toggleGroupSelection, so observers see
     * both server results and local selection changes here.
     */
    public MutableLiveData<SelectGoodsListBean> goodsListResult = new MutableLiveData<>();
    public MutableLiveData<AfterMarketReasonBean> reasonResult = new MutableLiveData<>();
    public MutableLiveData<ApplyAfterMarketBean> applyResult = new MutableLiveData<>();
    public MutableLiveData<BaseBean> cancelResult = new MutableLiveData<>();
    public MutableLiveData<AfterMarketDetailBean> detailResult = new MutableLiveData<>();
    public MutableLiveData<EditRetrunExpressBean> editExpressResult = new MutableLiveData<>();
    public MutableLiveData<ExpressListBean> expressListResult = new MutableLiveData<>();

    /**
     * Created once per ViewModel instance and shared by every request method.
     */
    public AfterMarketApi api = ServiceFactory.create(AfterMarketApi.class);

    public AfterMarketViewModel(Application application) {
        super(application);
    }

    /**
     * 选择退换货类型
     *
     * @param oslSeq  订单售后流水
     * @param ono     订单编码
     * @param oiSeqs  订单商品列表
     * @param onError 错误回调
     */
    public void loadSelectAfterMarketType(String oslSeq, String ono, String[] oiSeqs, OnErrorListener onError) {
        SelectAfterMarketTypeForm form = new SelectAfterMarketTypeForm();
        form.setOslSeq(oslSeq);
        form.setOno(ono);
        // When oiSeqs is null the form's item list is simply not set, so the form keeps its
        // default for that field.
        if (oiSeqs != null) {
            form.setOiSeqs(oiSeqs);
        }

        // The API call is wrapped by applySchedulers, then by handleResult, and is bound to this
        // ViewModel through LifecycleBinder. Every request method below uses the same chain.
        RxHelper.handleResult(RxHelper.applySchedulers(api.fetchReturnTypes(form)))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<SelectAfterMarketTypeBean>() {
                    @Override
                    public void handleServerSuccess(SelectAfterMarketTypeBean o) {
                        selectTypeResult.setValue(o);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int index, String errorMsg) {
                        // onError is called without a null check, so a caller that passes null
                        // gets an exception when the request fails.
                        onError.onError(e, index, errorMsg);
                    }
                });
    }


    /**
     * 获取售后详情
     *
     * @param roSeq   售后流水
     */
    public void loadAfterMarketDetail(String roSeq, OnErrorListener onError) {
        AfterMarketDetailForm form = new AfterMarketDetailForm();
        // Only the after-sales serial is sent; the whole detail reply is published to
        // detailResult.
        form.setRoSeq(roSeq);

        RxHelper.handleResult(RxHelper.applySchedulers(api.fetchReturnDetail(form)))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<AfterMarketDetailBean>() {
                    @Override
                    public void handleServerSuccess(AfterMarketDetailBean o) {
                        detailResult.setValue(o);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int index, String errorMsg) {
                        onError.onError(e, index, errorMsg);
                    }
                });
    }


    /**
     * 加载售后原因
     */
    public void loadAfterMarketReasons(String parentCode, OnErrorListener onError) {
        AfterMarketReasonForm form = new AfterMarketReasonForm();
        // parentCode is passed through unchecked, so which reason list comes back depends only on
        // the value the caller gives.
        form.setParentCode(parentCode);

        RxHelper.handleResult(RxHelper.applySchedulers(api.fetchReturnReasons(form)))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<AfterMarketReasonBean>() {
                    @Override
                    public void handleServerSuccess(AfterMarketReasonBean o) {
                        reasonResult.setValue(o);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int index, String errorMsg) {
                        onError.onError(e, index, errorMsg);
                    }
                });
    }

    /**
     * 全选
     *
     * @param selectAllType 0-将所有商品都选中 其他-将所有商品都取消选中
     */
    public void setAllGoodsSelected(int selectAllType, SelectGoodsListBean bean) {
        // A null bean returns early and publishes nothing, so observers keep their current list.
        if (bean == null) {
            return;
        }
        // Only 0 selects: every item's flag becomes 1. Any other value, such as 1 or -1, sets
        // every flag to 0.
        for (int i = 0; i < bean.getList().size(); i++) {
            if (selectAllType == 0) {
                bean.getList().get(i).setIsSelected(1);
            } else {
                bean.getList().get(i).setIsSelected(0);
            }
        }
        // The bean is republished even when its list is empty, so observers are notified anyway.
        goodsListResult.setValue(bean);
    }

    /**
     * 提交退换货选择商品
     *
     * @param oslSeq      售后流水
     * @param ono         订单编码
     * @param returnType  退货类型 为3时提交所选商品
     * @param confirmData 提交售后的内容
     */
    public void submitConfirmReturn(String oslSeq, String ono, int returnType, List<ConfirmReturnForm.ItemsBean> confirmData, OnErrorListener onError) {
        ConfirmReturnForm form = new ConfirmReturnForm();
        form.setOslSeq(oslSeq);
        form.setOno(ono);
        form.setReturnType(returnType);
        // Items are sent only when returnType is 3. For example, returnType 1 with three entries
        // in confirmData sends no item list.
        if (returnType == 3) {
            form.setItems(confirmData);
        }

        RxHelper.handleResult(RxHelper.applySchedulers(api.confirmReturn(form)))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<ConfirmReturnBean>() {
                    @Override
                    public void handleServerSuccess(ConfirmReturnBean o) {
                        confirmReturnResult.setValue(o);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int index, String errorMsg) {
                        onError.onError(e, index, errorMsg);
                    }
                });
    }

    /**
     * 申请售后
     */
    public void applyAfterMarket(ApplyAfterMarketForm form, OnErrorListener onError) {
        // The caller builds the form, and it is sent without any checks here.
        RxHelper.handleResult(RxHelper.applySchedulers(api.applyReturn(form)))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<ApplyAfterMarketBean>() {
                    @Override
                    public void handleServerSuccess(ApplyAfterMarketBean o) {
                        applyResult.setValue(o);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int index, String errorMsg) {
                        onError.onError(e, index, errorMsg);
                    }
                });
    }

    /**
     * 取消售后
     */
    public void cancelAfterMarket(String roSeq, OnErrorListener onError) {
        CancelAfterMarketForm form = new CancelAfterMarketForm();
        // Only the after-sales serial identifies what to cancel; the reply is published as a plain
        // BaseBean.
        form.setRoSeq(roSeq);

        RxHelper.handleResult(RxHelper.applySchedulers(api.cancelReturn(form)))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<BaseBean>() {
                    @Override
                    public void handleServerSuccess(BaseBean o) {
                        cancelResult.setValue(o);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int index, String errorMsg) {
                        onError.onError(e, index, errorMsg);
                    }
                });
    }

    /**
     * 填写退货物流
     *
     * @param roSeq 售后流水
     * @param expressCode 物流编号
     * @param companyNo 物流公司
     */
    public void submitReturnExpress(String roSeq, String expressCode, String companyNo, OnErrorListener onError) {
        ReturnExpressForm form = new ReturnExpressForm();
        form.setRoSeq(roSeq);
        // expressCode is stored as the form's express number, so the two names refer to the same
        // value.
        form.setExpressNo(expressCode);
        form.setCompanyNo(companyNo);

        RxHelper.handleResult(RxHelper.applySchedulers(api.editReturnExpress(form)))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<EditRetrunExpressBean>() {
                    @Override
                    public void handleServerSuccess(EditRetrunExpressBean o) {
                        editExpressResult.setValue(o);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int index, String errorMsg) {
                        onError.onError(e, index, errorMsg);
                    }
                });
    }

    /**
     * 获取物流公司列表
     */
    public void loadExpressList(OnErrorListener onError) {
        // No fields are set, so the request carries an empty form.
        ExpressListForm form = new ExpressListForm();

        RxHelper.handleResult(RxHelper.applySchedulers(api.fetchExpressList(form)))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<ExpressListBean>() {
                    @Override
                    public void handleServerSuccess(ExpressListBean o) {
                        expressListResult.setValue(o);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int index, String errorMsg) {
                        onError.onError(e, index, errorMsg);
                    }
                });
    }


    /**
     * 加载可选的售后商品列表
     */
    public void loadGoodsList(String oslSeq, String ono, int defaultType, OnErrorListener onError) {

        SelectGoodsListForm form = new SelectGoodsListForm();
        form.setOslSeq(oslSeq);
        form.setOno(ono);
        // defaultType becomes the form's return type, so the goods returned depend on the type the
        // caller picks.
        form.setReturnType(defaultType);

        RxHelper.handleResult(RxHelper.applySchedulers(api.fetchReturnGoods(form)))
                .as(LifecycleBinder.bind(this))
                .subscribe(new GeneralObserverSubscriber<SelectGoodsListBean>() {
                    @Override
                    public void handleServerSuccess(SelectGoodsListBean o) {
                        goodsListResult.setValue(o);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int index, String errorMsg) {
                        onError.onError(e, index, errorMsg);
                    }
                });
    }

    /**
     * 商品切换为选中或不选状态
     * @param oiSeqSelectIndex 被选择的商品在列表中的位置
     */
    public void toggleGroupSelection(int oiSeqSelectIndex, SelectGoodsListBean bean) {
        // The clicked item's flag is read before any change. 0 means the whole pool becomes
        // selected; any other value clears the whole pool. There is no null check on bean and no
        // bounds check on the index, unlike setAllGoodsSelected.
        int changeStatus = bean.getList().get(oiSeqSelectIndex).getIsSelected();

        // 选择后需要更新同池id的值 第一步 先确定池id
        String poolGoodsSelectPoolId = bean.getList().get(oiSeqSelectIndex).getCoReturn();
        int poolCount = 0;
        // 第二步 遍历列表 统计同一池的商品数量 并且变更状态
        for (int i = 0; i < bean.getList().size(); i++) {
            if (poolGoodsSelectPoolId.equals(bean.getList().get(i).getCoReturn())) {
                // 同池
                poolCount++;
                // 同一池内的所有单品保持选中状态 全部状态切换
                if (changeStatus == 0) {
                    //全部选中
                    bean.getList().get(i).setIsSelected(1);
                } else {
                    //全部不选中
                    bean.getList().get(i).setIsSelected(0);
                }
            }
        }
        // 如果此时是同一池中商品不少于2个则toast提示 套装中的商品...
        if (poolCount >= 2) {
            bean.setToastMsg("套装中的商品需一起发起退款");
        } else {
            bean.setToastMsg("");
        }

        // The changed bean is republished so observers redraw the list and can read the toast
        // message from it.
        goodsListResult.setValue(bean);
    }
}
