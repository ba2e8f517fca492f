package com.talbezo.quotation.westernquotation.model.sap_response_error

import java.io.Serializable

/**
 * One "warehouse,batch,stock" entry of SAP's CHARG_LIST for an article short of stock.
 * Serializable, as it rides in the cart's QuotationList.
 */
class ArticleBatchWiseQty : Serializable {

    var warehouse: String = ""
    var batch: String = ""
    var stock: String = ""
}
