/*
 * Gives interest estimates and amount formatting; rates are annual percentages applied monthly,
 * and results go through change.
 */
package com.elretro.yfjr.utils;

import java.text.DecimalFormat;

/**
 * 财务计算工具类
 */
public class YFJRUtil
{
	/**
	 * @param account
	 *            本金
	 * @param rate
	 *            百分比
	 * @param deadline
	 *            周期
	 */
	public static String earnings4(double account,double rate,int deadline)
	{
		// 10000 at 12 over 3 gives 0.01*10000*3 = 300, returned as "300.00".
		double earnings = (rate/1200) * account * deadline;
		return change(earnings);
	}
	
	/**
	 * 等额本金
	 */
	public static String DengEBenJin(double investamount,double earningrate,int deadline)
	{
		double namount = investamount / deadline;
		double all =0;
		for (int i = 1; i <=deadline; i++) {
			// Interest is charged on the unpaid principal each month: 12000 at 12 over 3 gives
			// 120+80+40 = "240.00".
			double lixi= earningrate/1200*(investamount-(i-1)*namount);
			all+= lixi;
		}
		return change(all);
	}
	
	/**
	 * 四舍五入取两位小数
	 */
	public static String change(double temp)
	{
	    DecimalFormat df=new DecimalFormat("0.00");
	    //设置保留位数
	    return df.format(temp);
	} 
	
	public static String change2(double temp)
	{
	    // Drops trailing zeros: 3.10 gives "3.1" and 5.0 gives "5".
	    DecimalFormat df=new DecimalFormat("#.##");
	    //设置保留位数
	    return df.format(temp);
	} 

	/**
	 * 金额分段：去掉末三位后按亿、万、元分段，如 "357090000000" 为 "3亿5709万0000元"
	 */
	public static String splitUnits(String amount)
	{
		// Needs at least three characters or substring throws; "1234000" yields "1234元".
		String digits = amount.substring(0, amount.length() - 3);
		int len = digits.length();
		StringBuilder sb = new StringBuilder();
		if (len > 8) sb.append(digits.substring(0, len - 8)).append("亿");
		if (len > 4) sb.append(digits.substring(Math.max(0, len - 8), len - 4)).append("万");
		sb.append(digits.substring(Math.max(0, len - 4))).append("元");
		return sb.toString();
	}
}
