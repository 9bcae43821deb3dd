package prize.receive.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.prize.prizereceive.api.PrizeReceiveForm;
import com.telrozo.hanwei.business.prize.prizereceive.model.PrizeReceiveBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

public interface PrizeReceiveApi {

    /**
     * The form is sent as given, and the result is a PrizeReceiveBean, the type
     * PrizeReceiveObserver binds.
     */
    @l_2("/v1_activity_lottery/receiveAward")
    i_2<GeneralEntity<PrizeReceiveBean>> receivePrize(@a_2 PrizeReceiveForm form);
}
