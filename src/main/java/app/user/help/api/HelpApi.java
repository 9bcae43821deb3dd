/*
 * Declares the help-center endpoints as a Retrofit service: the common question groups, one
 * question's detail, marking a question, and a question list. Each method is a POST whose form,
 * where there is one, is sent as the request body. Each returns an Observable of GeneralEntity
 * wrapping the response bean, which the help view models unwrap through RxHelper.handleResult.
 */
package app.user.help.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.help.model.HelpCommonQuestionListBean;
import com.telrozo.hanwei.business.usercenter.help.model.QuestionDetailBean;
import com.telrozo.hanwei.business.usercenter.help.model.ReqQuestionDetailFrom;
import com.telrozo.hanwei.business.usercenter.help.question.model.ReqQuestionMarkFrom;
import com.telrozo.hanwei.business.usercenter.help.questionlist.model.QuestionListBean;
import com.telrozo.hanwei.business.usercenter.help.questionlist.model.ReqQuestionListFrom;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HelpApi {

    /**
     * Takes no form, so this POST sends no request object.
     */
    @POST("/v1_user_customerService/index")
    Observable<GeneralEntity<HelpCommonQuestionListBean>> getCommonQuestions();

    @POST("/v1_user_customerService/detail")
    Observable<GeneralEntity<QuestionDetailBean>> getQuestionDetail(@Body ReqQuestionDetailFrom from);

    @POST("/v1_user_customerService/mark")
    Observable<GeneralEntity<BaseBean>> markQuestion(@Body ReqQuestionMarkFrom from);

    @POST("/v1_user_customerService/list")
    Observable<GeneralEntity<QuestionListBean>> getQuestionList(@Body ReqQuestionListFrom from);
}
