/*
 * Holds one page of trade records: each entry has amounts, balances, order type, client, trade
 * time and ids, with message, timestamp, code and totalNumber.
 */
package com.elretro.yfjr.beans;

import java.util.List;

//交易记录
public class TransRecord {

    /**"message": "success",
     "list": [
     {
     "availableBalance": "23700000",
     "orderType": "1",
     "amount": 500000,
     "client": "Web",
     "id": "637f7166-c616-4b7b-b8bd-fd2dcceab5bc",
     "balance": "24000000",
     "tradeTime": 1478776455000,
     "projectId": "cafbf283-d471-4306-9782-9726652fd8a1",
     "accountId": "1584ace3-22eb-4ada-9875-6711a1051e98"
     },
     "timestamp": "2016-11-10 17:20:54",
     "code": 200,
     "totalNumber": "31"
     */

    public class TransRecordlist{
        public String client;
        public String availableBalance;
        /**
         * amount is a double, while balance and availableBalance are Strings.
         */
        public double amount;
        public String orderType;
        public String id;
        public String balance;
        /**
         * tradeTime is a long, the form of the sample value 1478776455000.
         */
        public long tradeTime;
        public String remark;
        public String accountId;
        public String realname;
        public String mobile;
        public String projectId;
    }

    public String message;
    public String timestamp;
    public List<TransRecordlist> list;
    public int code;
    /**
     * totalNumber is a String, as in the quoted sample value "31".
     */
    public String totalNumber;

}
