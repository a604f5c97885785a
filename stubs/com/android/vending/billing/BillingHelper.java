// Stand-in for the in-app billing helper (type of GameActivity.billingHelper): no store, so a
// purchase answers unpaid unless a test's own call sets pays.
package com.android.vending.billing;

import android.app.Activity;

public final class BillingHelper {
	public boolean pays;

	public interface Listener {
		void a(String sku, boolean paid);
	}

	/** Starts a purchase of sku; the listener hears the result on the UI thread. */
	public void a(Activity activity, final String sku, final Listener listener) {
		final boolean paid = pays;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				listener.a(sku, paid);
			}
		});
	}
}
