package app.user.help.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.help.model.HelpCommonQuestionListBean;
import com.telrozo.hanwei.business.usercenter.help.model.QuestionDetailBean;
import com.telrozo.hanwei.business.usercenter.help.model.ReqQuestionDetailFrom;
import com.telrozo.hanwei.business.usercenter.help.question.model.ReqQuestionMarkFrom;
import com.telrozo.hanwei.business.usercenter.help.questionlist.model.QuestionListBean;
import com.telrozo.hanwei.business.usercenter.help.questionlist.model.ReqQuestionListFrom;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Customer-service help endpoints, one method per path. Every reply is wrapped in GeneralEntity,
 * and methods that take a form take it as their single annotated parameter.
 */
public interface HelpApi {

    @l_2("/v1_user_customerService/index")
    i_2<GeneralEntity<HelpCommonQuestionListBean>> getCommonQuestions();

    @l_2("/v1_user_customerService/detail")
    i_2<GeneralEntity<QuestionDetailBean>> getQuestionDetail(@a_2 ReqQuestionDetailFrom from);

    @l_2("/v1_user_customerService/mark")
    i_2<GeneralEntity<BaseBean>> markQuestion(@a_2 ReqQuestionMarkFrom from);

    @l_2("/v1_user_customerService/list")
    i_2<GeneralEntity<QuestionListBean>> getQuestionList(@a_2 ReqQuestionListFrom from);
}
