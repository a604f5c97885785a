// Stand-in for the Facebook SDK's AppInviteDialog (com.facebook.share.a.a_2): no network, so
// showing it invites nobody and reports a cancel to the registered callback.
package com.facebook.share.a;

import android.app.Activity;

import com.facebook.share.model.AppInviteContent;

public final class a_2 {
	private com.facebook.g callback;

	public a_2(Activity activity) {
	}

	/** canShow */
	public static boolean c() {
		return true;
	}

	/** registerCallback */
	public void a(com.facebook.b.f callbackManager, com.facebook.g callback) {
		this.callback = callback;
	}

	/** show */
	public void a(AppInviteContent content) {
		if (callback != null) {
			callback.b();
		}
	}

	/** AppInviteDialog.Result */
	public static final class b {
	}
}
