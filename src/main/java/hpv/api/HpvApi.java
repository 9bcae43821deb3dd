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

import f.a.i_2;

import java.util.List;

import l.c0.a_2;
import l.c0.l_2;

public interface HpvApi {

    // 查询检测器检测报告
    @l_2("/v1_hpv_index/report")
    public i_2<GeneralEntity<ReportBean>> fetchReport(@a_2 ReportForm reportForm);

    // 查询检测器列表
    @l_2("/v1_hpv_index/list")
    public i_2<GeneralEntity<HpvBean>> fetchHpvList();

    // 查询检测报告列表
    @l_2("/v1_hpv_index/reportList")
    public i_2<GeneralEntity<List<ReportListBean>>> fetchReportList(@a_2 ReportListForm reportListForm);

    // 查询检测器检测进度
    @l_2("/v1_hpv_index/advance")
    public i_2<GeneralEntity<List<AdvanceBean>>> fetchAdvance(@a_2 ReportForm reportForm);

    // HPV商品信息
    @l_2("/v1_goods_search/getHpvSupplierGoods")
    public i_2<GeneralEntity<HpvSupplierGoodsBean>> fetchHpvSupplierGoods();

    // 报告取药
    @l_2("/v1_hpv_index/getPrescription")
    public i_2<GeneralEntity<PrescriptionBean>> fetchPrescription(@a_2 PrescriptionForm prescriptionForm);
}
