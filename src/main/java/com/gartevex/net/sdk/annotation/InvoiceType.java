/*
 * Source-retained int codes for who an invoice is issued to: company is 1, personal is 2.
 */
package com.gartevex.net.sdk.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface InvoiceType {
    int COMPANY = 1;//单位
    int PERSONAL = 2;//个人
}
