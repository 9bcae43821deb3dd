package usercenter.mypoint.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.MyPointBean;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.PointInfoListBean;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.PointInfoListRequestForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Declares the two point calls. Both responses come wrapped in GeneralEntity.
 */
public interface MyPointApi {

    /**
     * Takes no parameters and returns the current point summary.
     */
    @l_2("/v1_user_my/payPoints")
    i_2<GeneralEntity<MyPointBean>> fetchPayPoints();

    /**
     * The form carries the filter, such as the start date set by the date picker.
     */
    @l_2("/v1_user_my/payPointsLog")
    i_2<GeneralEntity<PointInfoListBean>> fetchPointLog(
            @a_2 PointInfoListRequestForm model
    );

}
