// Stand-in for the AndEngine engine type MenuScene.
package org.andengine.c.c.b;

public class a_2 extends org.andengine.c.c.e {
}
