package app.order.invoice.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.order.invoice.model.ApplyInvoiceBean;
import com.telrozo.hanwei.business.order.invoice.model.ApplyInvoiceRequestForm;
import com.telrozo.hanwei.business.order.invoice.model.GetInfoByOrderRequestForm;
import com.telrozo.hanwei.business.order.invoice.model.InfoByOrderBean;
import com.telrozo.hanwei.business.order.invoice.model.ResendEmailBean;
import com.telrozo.hanwei.business.order.invoice.model.ResendEmailRequestForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Invoice endpoints. Each call takes one form and returns its bean wrapped in GeneralEntity.
 */
public interface InvoiceApi {

    @l_2("/v1_invoice_index/getInfoByOrder")
    i_2<GeneralEntity<InfoByOrderBean>> getInfoByOrder(@a_2 GetInfoByOrderRequestForm form);


    @l_2("/v1_invoice_index/applyInvoice")
    i_2<GeneralEntity<ApplyInvoiceBean>> applyInvoice(@a_2 ApplyInvoiceRequestForm form);

    /**
     * Sends the invoice email again. The reply type is ResendEmailBean.
     */
    @l_2("/v1_invoice_index/resend")
    i_2<GeneralEntity<ResendEmailBean>> resendEmail(@a_2 ResendEmailRequestForm form);

}
