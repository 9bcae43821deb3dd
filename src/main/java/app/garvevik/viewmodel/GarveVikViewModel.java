/*
 * Gives the GarveVik screens one view model for reading and changing the store profile, its
 * product list and its customer data. Every public method follows the same pipeline. It builds a
 * call on GarveVikApi and passes it through RxHelper.applySchedulers and RxHelper.handleResult. It
 * then binds the subscription to this view model with AutoDispose and subscribes a
 * GeneralObserverSubscriber. On success the response is cast and set on that method's own
 * MutableLiveData, so screens observe results instead of receiving return values. On failure the
 * error goes only to the caller's OnErrorListener, so the LiveData keeps its previous value.
 */
package app.garvevik.viewmodel;

import common.rx.RxHelper;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.garvevik.model.SetGarveVikInfoRequestForm;
import com.telrozo.hanwei.business.usercenter.garvevik.model.StoreCustomerListBean;
import com.telrozo.hanwei.business.usercenter.garvevik.model.StoreCustomerReqRedNodeListForm;
import com.telrozo.hanwei.business.usercenter.garvevik.model.StoreReqCustomerListForm;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikCustomerRedNodeBean;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikInfoBean;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikListBean;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikProductListRequestForm;

import com.uber.autodispose.AutoDispose;

import garvevik.api.GarveVikApi;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.util.ServiceFactory;

public class GarveVikViewModel extends BaseViewModel {
    
    /**
     * Created once per view model instance, so every request below goes through this same service
     * object.
     */
    public GarveVikApi api= ServiceFactory.create(GarveVikApi.class);
    //产品列表依赖数据
    public MutableLiveData<GarveVikListBean> storeList = new MutableLiveData<>();
    //虚拟店详情数据
    public MutableLiveData<GarveVikInfoBean> storeInfo = new MutableLiveData<>();
    //产品列表请求参数
    public GarveVikProductListRequestForm productListRequest = new GarveVikProductListRequestForm();
    /**
     * Set only by deleteProduct, despite its name; product list data goes to storeList instead.
     */
    public MutableLiveData<BaseBean> productResult=new MutableLiveData<>();
    /**
     * Set only by updateProductStatus.
     */
    public MutableLiveData<BaseBean> productStatusResult=new MutableLiveData<>();
    //虚拟店修改结果
    public MutableLiveData<BaseBean> storeInfoSaveResult=new MutableLiveData<>();
    /**
     * Set only by addSpu.
     */
    public MutableLiveData<BaseBean> spuResult=new MutableLiveData<>();
    /**
     * Set only by deleteGoodsBatch, which is separate from the single-product delete result in
     * productResult.
     */
    public MutableLiveData<BaseBean> deleteBatchResult=new MutableLiveData<>();
    /**
     * Set only by loadCustomerRedNodes.
     */
    public MutableLiveData<GarveVikCustomerRedNodeBean> customerRedNodeResult=new MutableLiveData<>();
    //客户圈列表结果
    public MutableLiveData<StoreCustomerListBean> customerListResult=new MutableLiveData<>();


    /**
     * The Application is handed straight to BaseViewModel; this class keeps no reference of its
     * own.
     */
    public GarveVikViewModel(@NonNull Application application) {
        super(application);
    }



    /**
     * Sends the caller's form to delGoods and publishes the BaseBean reply to productResult; faile
     * must be non-null because server failures are passed to it directly.
     */
    public void deleteProduct(GarveVikProductListRequestForm request, OnErrorListener faile){
        // autoDisposable(this) makes this view model the AutoDispose scope, so the subscription is
        // disposed when that scope ends rather than outliving the screen.
        Object converted = RxHelper.handleResult(RxHelper.applySchedulers(api.delGoods(request)))
                .as(AutoDispose.autoDisposable(this));
        // The as(...) result is held as Object and cast to the raw proxy, so the success value
        // below arrives untyped and must be cast by hand.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) converted;
        proxy.subscribe(new GeneralObserverSubscriber(){

                    @Override
                    public void handleServerFailure(Throwable throwable, int i, String s) {
                        // The throwable, the integer code and the message are forwarded unchanged,
                        // and no LiveData is touched on this path.
                        faile.onError(throwable,i,s);
                    }

                    @Override
                    public void handleServerSuccess(Object Object) {
                        // Throws ClassCastException if the reply is not a BaseBean; setValue must
                        // run on the main thread, as LiveData requires.
                        BaseBean pojo= (BaseBean) Object;
                        productResult.setValue(pojo);
                    }
                });
    }

    /**
     * 加载虚拟店产品
     */
    public void loadStoreList(GarveVikProductListRequestForm request, OnErrorListener faile){
            // Sends the caller's form to getMyGoodsList; the reply replaces whatever storeList
            // held, so paging callers must merge pages themselves.
            Object converted = RxHelper.handleResult(RxHelper.applySchedulers(api.getMyGoodsList(request)))
                    .as(AutoDispose.autoDisposable(this));
            ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) converted;
            proxy.subscribe(new GeneralObserverSubscriber(){

                        @Override
                        public void handleServerFailure(Throwable throwable, int i, String s) {
                            faile.onError(throwable,i,s);
                        }

                        @Override
                        public void handleServerSuccess(Object Object) {

                            // The cast must match the type GarveVikApi declares for
                            // getMyGoodsList, or this line throws.
                            GarveVikListBean pojo= (GarveVikListBean) Object;
                            storeList.setValue(pojo);

                        }
                    });
        }

    /**
     * Publishes to productStatusResult rather than productResult, so status changes and
     * deletions are observed separately.
     */
    public void updateProductStatus(GarveVikProductListRequestForm request, OnErrorListener faile){
        // Sends the form to topGoods.
        Object converted = RxHelper.handleResult(RxHelper.applySchedulers(api.topGoods(request)))
                .as(AutoDispose.autoDisposable(this));
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) converted;
        proxy.subscribe(new GeneralObserverSubscriber(){

                    @Override
                    public void handleServerFailure(Throwable throwable, int i, String s) {
                        faile.onError(throwable,i,s);
                    }

                    @Override
                    public void handleServerSuccess(Object Object) {
                        BaseBean pojo= (BaseBean) Object;
                        productStatusResult.setValue(pojo);
                    }
                });
    }

    /**
     * 提交虚拟店修改
     */
    public void saveStoreInfo(SetGarveVikInfoRequestForm request, OnErrorListener faile){
        // Sends the edited profile form to editAbout and reports only the BaseBean outcome, not
        // the updated profile; call loadStoreInfo again to refresh storeInfo.
        Object converted = RxHelper.handleResult(RxHelper.applySchedulers(api.editAbout(request)))
                .as(AutoDispose.autoDisposable(this));
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) converted;
        proxy.subscribe(new GeneralObserverSubscriber(){

                    @Override
                    public void handleServerFailure(Throwable throwable, int i, String s) {
                        faile.onError(throwable,i,s);
                    }

                    @Override
                    public void handleServerSuccess(Object Object) {
                        BaseBean pojo= (BaseBean) Object;
                        storeInfoSaveResult.setValue(pojo);
                    }
                });
    }

    /**
     * 加载虚拟店数据
     */
    public void loadStoreInfo(OnErrorListener faile){
        // getMyAbout takes no arguments, so which store is loaded is decided outside this class.
        Object converted = RxHelper.handleResult(RxHelper.applySchedulers(api.getMyAbout()))
                .as(AutoDispose.autoDisposable(this));
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) converted;
        proxy.subscribe(new GeneralObserverSubscriber(){

                    @Override
                    public void handleServerFailure(Throwable throwable, int i, String s) {
                        faile.onError(throwable,i,s);
                    }

                    @Override
                    public void handleServerSuccess(Object Object) {
                        // The store profile replaces the previous value in storeInfo on each
                        // successful load.
                        GarveVikInfoBean pojo= (GarveVikInfoBean) Object;
                        storeInfo.setValue(pojo);
                    }
                });
    }

    /**
     * Unlike the other product calls, this one uses the shared productListRequest rather than a
     * caller-supplied form.
     */
    public void addSpu(long spuId,OnErrorListener faile){
        // This mutates the shared form, so any fields a caller set on productListRequest earlier
        // are sent too, and this spuId stays on the form afterwards.
        productListRequest.setSpuId(spuId);
        Object converted = RxHelper.handleResult(RxHelper.applySchedulers(api.addGoods(productListRequest)))
                .as(AutoDispose.autoDisposable(this));
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) converted;
        proxy.subscribe(new GeneralObserverSubscriber(){

                    @Override
                    public void handleServerFailure(Throwable throwable, int i, String s) {
                        faile.onError(throwable,i,s);
                    }

                    @Override
                    public void handleServerSuccess(Object Object) {
                        BaseBean pojo= (BaseBean) Object;
                        spuResult.setValue(pojo);
                    }
                });
    }

    public void loadCustomerRedNodes(StoreCustomerReqRedNodeListForm request,OnErrorListener faile){
        // Sends the form to getMonthRed; the typed reply goes to customerRedNodeResult.
        Object converted = RxHelper.handleResult(RxHelper.applySchedulers(api.getMonthRed(request)))
                .as(AutoDispose.autoDisposable(this));
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) converted;
        proxy.subscribe(new GeneralObserverSubscriber(){

                    @Override
                    public void handleServerFailure(Throwable throwable, int i, String s) {
                        faile.onError(throwable,i,s);
                    }

                    @Override
                    public void handleServerSuccess(Object Object) {
                        GarveVikCustomerRedNodeBean pojo= (GarveVikCustomerRedNodeBean) Object;
                        customerRedNodeResult.setValue(pojo);
                    }
                });
    }

    /**
     * 获取客户圈列表信息
     */
    public void loadCustomerList(StoreReqCustomerListForm request,OnErrorListener faile){
        // Sends the form to getDayVisitors; each reply replaces the previous list in
        // customerListResult.
        Object converted = RxHelper.handleResult(RxHelper.applySchedulers(api.getDayVisitors(request)))
                .as(AutoDispose.autoDisposable(this));
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) converted;
        proxy.subscribe(new GeneralObserverSubscriber(){

                    @Override
                    public void handleServerFailure(Throwable throwable, int i, String s) {
                        faile.onError(throwable,i,s);
                    }

                    @Override
                    public void handleServerSuccess(Object Object) {
                        StoreCustomerListBean pojo= (StoreCustomerListBean) Object;
                        customerListResult.setValue(pojo);
                    }
                });
    }

    /**
     * Takes no form and publishes the result to deleteBatchResult.
     */
    public void deleteGoodsBatch(OnErrorListener faile){
        // deleteGoodsBatch is called with no arguments, so the goods to delete are not chosen by
        // this method.
        Object converted = RxHelper.handleResult(RxHelper.applySchedulers(api.deleteGoodsBatch()))
                .as(AutoDispose.autoDisposable(this));
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) converted;
        proxy.subscribe(new GeneralObserverSubscriber(){

                    @Override
                    public void handleServerFailure(Throwable throwable, int i, String s) {
                        faile.onError(throwable,i,s);
                    }

                    @Override
                    public void handleServerSuccess(Object Object) {
                        BaseBean pojo= (BaseBean) Object;
                        deleteBatchResult.setValue(pojo);
                    }
                });
    }
}
