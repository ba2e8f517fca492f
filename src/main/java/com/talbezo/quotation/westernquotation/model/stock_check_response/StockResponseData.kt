package com.talbezo.quotation.westernquotation.model.stock_check_response

import java.io.Serializable

/**
 * One T_DATA row of the SAP stock answer: the article, its plant (company), the available
 * quantity ATP and the total quantity, all as text.
 */
class StockResponseData : Serializable {

    var article: String = ""
    var ATP: String = ""
    var quantity: String = ""
    var company: String = ""
}
