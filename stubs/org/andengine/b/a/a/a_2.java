// Stand-in for the AndEngine engine type HUD (a scene in camera coordinates, updated and touched through the camera).
package org.andengine.b.a.a;

public class a_2 extends org.andengine.c.c.e {
}
