package usercenter.economize.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.economize.model.EconomizeBean;
import com.telrozo.hanwei.business.usercenter.economize.model.EconomizeRecordBean;
import com.telrozo.hanwei.business.usercenter.economize.model.EconomizeRecordForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Endpoints for the saved-money total and its paged record list; each response is wrapped in
 * GeneralEntity.
 */
public interface EconomizeApi {

    @l_2("/v1_user_economize/timeTotal")
    i_2<GeneralEntity<EconomizeBean>> fetchTimeTotal();

    /**
     * The page to fetch travels inside the form.
     */
    @l_2("/v1_user_economize/list")
    i_2<GeneralEntity<EconomizeRecordBean>> fetchRecords(@a_2 EconomizeRecordForm form);
}
