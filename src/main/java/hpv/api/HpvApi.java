/*
 * Retrofit service interface for the HPV detector feature. It declares POST endpoints for the
 * detector list, a report list, a single report, detection progress, the HPV supplier goods entry
 * and a report's prescription. Each call returns an RxJava Observable of the server's
 * GeneralEntity wrapper. Calls that take a form send it as the request body; the detector list and
 * supplier goods calls send no body. fetchReport and fetchAdvance both take a ReportForm.
 */
package hpv.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.elneRia.model.AdvanceBean;
import com.telrozo.hanwei.business.elneRia.model.HpvBean;
import com.telrozo.hanwei.business.elneRia.model.HpvSupplierGoodsBean;
import com.telrozo.hanwei.business.elneRia.model.PrescriptionBean;
import com.telrozo.hanwei.business.elneRia.model.PrescriptionForm;
import com.telrozo.hanwei.business.elneRia.model.ReportBean;
import com.telrozo.hanwei.business.elneRia.model.ReportForm;
import com.telrozo.hanwei.business.elneRia.model.ReportListBean;
import com.telrozo.hanwei.business.elneRia.model.ReportListForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HpvApi {

    // 查询检测器检测报告
    @POST("/v1_hpv_index/report")
    public Observable<GeneralEntity<ReportBean>> fetchReport(@Body ReportForm reportForm);

    // 查询检测器列表
    @POST("/v1_hpv_index/list")
    public Observable<GeneralEntity<HpvBean>> fetchHpvList();

    // 查询检测报告列表
    @POST("/v1_hpv_index/reportList")
    public Observable<GeneralEntity<List<ReportListBean>>> fetchReportList(@Body ReportListForm reportListForm);

    // 查询检测器检测进度
    @POST("/v1_hpv_index/advance")
    public Observable<GeneralEntity<List<AdvanceBean>>> fetchAdvance(@Body ReportForm reportForm);

    // HPV商品信息
    @POST("/v1_goods_search/getHpvSupplierGoods")
    public Observable<GeneralEntity<HpvSupplierGoodsBean>> fetchHpvSupplierGoods();

    // 报告取药
    @POST("/v1_hpv_index/getPrescription")
    public Observable<GeneralEntity<PrescriptionBean>> fetchPrescription(@Body PrescriptionForm prescriptionForm);
}
