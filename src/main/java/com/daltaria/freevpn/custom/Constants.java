/*
 * Holds two public string constants used as monthly and yearly subscription identifiers.
 */
package com.daltaria.freevpn.custom;

public class Constants {
	public static final String MONTHLY_SUBSCRIPTION = "premium_monthly";
	public static final String YEARLY_SUBSCRIPTION = "premium_yearly";
}
