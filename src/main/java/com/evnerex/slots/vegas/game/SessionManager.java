/*
 * Holds a single product id in a static field shared app-wide.
 */
package com.evnerex.slots.vegas.game;

public class SessionManager
{
	static String skuToBePurchased;

	public static void setSKUToBePurchased(String sku)
	{
		skuToBePurchased = sku;
	}
}
