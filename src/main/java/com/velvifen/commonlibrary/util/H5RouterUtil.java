/*
 * Builds the pay agreement page URL on ApiFactory.baseUrl, which must end with a slash.
 */
package com.velvifen.commonlibrary.util;

import com.velvifen.commonlibrary.network.retrofit.ApiFactory;

public class H5RouterUtil {

    public static String getUserPayAgreementUrl() {
        return ApiFactory.baseUrl + "h5/pay_agreement";
    }
}
