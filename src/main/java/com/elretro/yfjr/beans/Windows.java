/*
 * Holds nine String values passed to its constructor and exposes riskEvalute, annotated
 * @JavascriptInterface. Android's WebView lets page scripts call such a method once the object is
 * added with addJavascriptInterface. Both the constructor and riskEvalute write the same fixed
 * info-level log line.
 */
package com.elretro.yfjr.beans;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class Windows  {

    public Windows(String realNameAuthentication, String eighteen,
                   String eighty, String sourceOfFunds,
                   String financialSituation, String lendToLoan, String healthOfFunds,
                   String antiMoneyLaundering,String auditer){

        this.realNameAuthentication=realNameAuthentication;
        this.eighteen=eighteen;
        this.eighty=eighty;
        this.sourceOfFunds=sourceOfFunds;
        this.financialSituation=financialSituation;
        this.lendToLoan=lendToLoan;
        this.healthOfFunds=healthOfFunds;
        this.antiMoneyLaundering=antiMoneyLaundering;
        this.auditer=auditer;
        Log.i("aaaaaaaa","--------------JS调用了Android的is_show方法:");
    }




    /**
     * On API 17 and later, Android exposes only methods carrying this annotation to JavaScript.
     * The body only logs and does not read its arguments.
     */
    @JavascriptInterface
    public void riskEvalute(String realNameAuthentication, String eighteen,
                            String eighty, String sourceOfFunds,
                            String financialSituation, String lendToLoan, String healthOfFunds,
                            String antiMoneyLaundering,String auditer){

        Log.i("aaaaaaaa","--------------JS调用了Android的is_show方法:");
    }

    /**
     * Each field receives the constructor argument of the same name.
     */
    private String realNameAuthentication;

    private String eighteen;

    private String eighty;
    private String sourceOfFunds;

    private String financialSituation;

    private String lendToLoan;
    private String healthOfFunds;
    private String antiMoneyLaundering;
    private String auditer;


}
