// Stand-in for the Facebook SDK's AppInviteContent and its builder a_2 (applink URL in field a).
package com.facebook.share.model;

public final class AppInviteContent {
	public AppInviteContent(a_2 builder, byte unused) {
	}

	public static final class a_2 {
		public String a;
	}
}
