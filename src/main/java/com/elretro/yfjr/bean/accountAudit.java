/*
 * Holds ten public String fields with no accessors or checks; each starts null, and any caller may
 * read or overwrite it directly.
 */
package com.elretro.yfjr.bean;

/**
 * 审核
 */

public class accountAudit {

    public String antiMoneyLaundering;
    public String realNameAuthentication;
    public String eighteen;
    public String eighty;
    public String sourceOfFunds;
    public String lendToLoan;
    public String financialSituation;
    public String healthOfFunds;
    public String pass;
    public String accountId;
}
