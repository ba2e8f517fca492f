/*
 * Wraps a list of SAPErrorArticle entries, which stays null until set and is stored and returned
 * by reference.
 */
package com.talbezo.quotation.westernquotation.model.sap_response_error;

import java.util.List;

public class SAPResponseErrorList {

    List<SAPErrorArticle> sapErrorArticleList;

    public List<SAPErrorArticle> getSapErrorArticleList() {
        return sapErrorArticleList;
    }

    public void setSapErrorArticleList(List<SAPErrorArticle> sapErrorArticleList) {
        this.sapErrorArticleList = sapErrorArticleList;
    }


}
