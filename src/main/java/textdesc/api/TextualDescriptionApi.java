package textdesc.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.common.textualdescription.model.TextualDescriptionBean;
import com.telrozo.hanwei.common.textualdescription.model.TextualDescriptionForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

public interface TextualDescriptionApi {
    /**
     * The form is passed with the call, and the reply arrives wrapped in GeneralEntity.
     */
    @l_2("/app_index/getTextualDescription")
    i_2<GeneralEntity<TextualDescriptionBean>> getTextualDescription(@a_2 TextualDescriptionForm form);
}
