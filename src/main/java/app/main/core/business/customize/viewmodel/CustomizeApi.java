package app.main.core.business.customize.viewmodel;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeGoodsListBean;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeQuestionFlagBean;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeReportListBean;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeSampleListBean;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeSampleStateListBean;
import com.telrozo.hanwei.business.elneRia.model.HpvSupplierGoodsBean;
import com.telrozo.hanwei.business.home.api.HomeGoodsListForm;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The customisation requests of CustomizeViewModel.
 */
public interface CustomizeApi {

    /**
     * The report users (people with a customisation sample) of a user.
     */
    @POST("/v1_customize_index/reportUserList")
    Observable<GeneralEntity<CustomizeReportListBean>> getReportUsers(@Body ReqCustomizeUsersForm form);

    /** The user's samples. */
    @POST("/v1_customize_index/sampleList")
    Observable<GeneralEntity<CustomizeSampleListBean>> getSampleList();

    /** The questionnaires the user has not finished. */
    @POST("/v1_customize_index/questionnaireList")
    Observable<GeneralEntity<CustomizeQuestionFlagBean>> getQuestionnaires();

    /** The state timeline of one sample. */
    @POST("/v1_customize_index/sampleStateList")
    Observable<GeneralEntity<CustomizeSampleStateListBean>> getSampleStates(@Body ReqCustomizeForm form);

    /** The nutrition packages of the given types. */
    @POST("/v1_customize_index/goodsList")
    Observable<GeneralEntity<CustomizeGoodsListBean>> getCustomizeGoods(@Body ReqCustomizeForm form);

    /** One page of the care packages. */
    @POST("/v1_customize_index/careGoodsList")
    Observable<GeneralEntity<HomeGoodListBean>> getCareGoods(@Body HomeGoodsListForm form);

    /** One page of the HPV testing goods. */
    @POST("/v1_customize_index/hpvGoodsList")
    Observable<GeneralEntity<HomeGoodListBean>> getHpvGoods(@Body HomeGoodsListForm form);

    /** The HPV detector sold by the supplier. */
    @POST("/v1_goods_search/getHpvSupplierGoods")
    Observable<GeneralEntity<HpvSupplierGoodsBean>> getHpvSupplierGoods();
}
