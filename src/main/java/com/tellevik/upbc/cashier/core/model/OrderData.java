/*
 * Plain public fields, filled by whatever reads the query string; nothing here validates them.
 */
package com.tellevik.upbc.cashier.core.model;

/** The order keys PayProcess reads from the channel URL's query string. */
public class OrderData {
    public String url;
    public String token;
    public String gwId;
    public String busiMerNo;
    public String merOrdrNo;
}
