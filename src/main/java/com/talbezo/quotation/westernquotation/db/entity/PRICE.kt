/*
 * A serializable record of one article's pallet and promotion prices, held as strings, for a
 * company.
 */
package com.talbezo.quotation.westernquotation.db.entity

import java.io.Serializable

class PRICE : Serializable {

 var autoId: Int = 0
 var article: String = ""
 var pallet_price: String = ""
 var promotion_price: String = ""
 var company: String = ""



}
