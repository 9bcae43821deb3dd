/*
 * Declares three invoice endpoints for Retrofit. Each is a POST whose form is serialized as the
 * request body and whose reply arrives as an Observable of GeneralEntity wrapping a bean.
 */
package app.order.invoice.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.order.invoice.model.ApplyInvoiceBean;
import com.telrozo.hanwei.business.order.invoice.model.ApplyInvoiceRequestForm;
import com.telrozo.hanwei.business.order.invoice.model.GetInfoByOrderRequestForm;
import com.telrozo.hanwei.business.order.invoice.model.InfoByOrderBean;
import com.telrozo.hanwei.business.order.invoice.model.ResendEmailBean;
import com.telrozo.hanwei.business.order.invoice.model.ResendEmailRequestForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InvoiceApi {

    /**
     * The leading slash makes each path resolve from the root of the base URL's host, dropping any
     * path the base URL carries.
     */
    @POST("/v1_invoice_index/getInfoByOrder")
    Observable<GeneralEntity<InfoByOrderBean>> getInfoByOrder(@Body GetInfoByOrderRequestForm form);


    @POST("/v1_invoice_index/applyInvoice")
    Observable<GeneralEntity<ApplyInvoiceBean>> applyInvoice(@Body ApplyInvoiceRequestForm form);

    @POST("/v1_invoice_index/resend")
    Observable<GeneralEntity<ResendEmailBean>> resendEmail(@Body ResendEmailRequestForm form);

}
