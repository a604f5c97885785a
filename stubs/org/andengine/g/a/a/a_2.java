// Stand-in for the AndEngine engine type HorizontalAlign.
package org.andengine.g.a.a;

public enum a_2 {
	LEFT, CENTER
}
