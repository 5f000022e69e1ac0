// Stands in for the app store's in-app billing: answers unpaid unless a test sets it paid.
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Billing
{
	public interface Listener
	{
		void onPurchaseFinished(String sku, boolean paid);
	}

	private static boolean paid;

	public static String lastSku;

	public static void setPaidForTest(boolean paid)
	{
		Billing.paid = paid;
	}

	/** Answers later on the main thread, as the store's purchase screen does. */
	public static void purchase(Activity activity, String sku, Listener listener)
	{
		lastSku = sku;
		boolean answer = paid;
		new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseFinished(sku, answer));
	}
}
