// Stand-in for the Audience Network SDK's callback interface l that the project's m$1 implements;
// a() runs the implementer's a_6().
package com.facebook.ads.internal.util;

interface l {
	void a_6();

	default void a() {
		a_6();
	}
}
