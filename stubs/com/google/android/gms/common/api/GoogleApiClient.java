// Stand-in for Google Play services' GoogleApiClient: no server, connect() connects locally.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
	private boolean connected;

	public boolean isConnected() {
		return connected;
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public static final class Builder {
		public Builder(Context context) {
		}

		public GoogleApiClient build() {
			return new GoogleApiClient();
		}
	}
}
