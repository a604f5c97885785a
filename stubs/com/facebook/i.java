// Stand-in for the Facebook SDK's FacebookException (com.facebook.i), unchecked.
package com.facebook;

public class i extends RuntimeException {
	public i(String message) {
		super(message);
	}
}
