/*
 * Scene that ignores the back key and every other key, reports itself as a menu scene, and in init
 * builds one 600 by 352 overlay from the logo region and passes it to c.
 */
package trump.world.adventure.level;

import android.view.KeyEvent;

import trump.world.adventure.scene.BaseScene;
import trump.world.adventure.context.SceneManager;

public final class BlankScene extends BaseScene {

    private org.andengine.c.e.e overlay;

    @Override
    public final void init() {

		aK = new org.andengine.c.c.a.a_2(org.andengine.g.a.c.a_2.a);

        overlay = new org.andengine.c.e.e(600, 352, gameContext.logoRegion, textureManager){
            @Override
            protected final void b(final org.andengine.opengl.util.c pSpriteBatch, final org.andengine.b.a.b pCamera){
                super.b(pSpriteBatch,pCamera);
                pSpriteBatch.c();
            }
        };

        c(overlay);
    }

    @Override
    public final void onBackKeyPressed() {
    }

    @Override
    public final boolean handleKey(int keyCode, KeyEvent e) {
        return false;
    }

    @Override
    public final int getSceneType() {
        return SceneManager.SceneType.MENU;
    }

    @Override
    public final void dispose() {
        // Dispose makes the same two calls on the overlay before making them on the scene itself,
        // so the child goes first.
        overlay.N();
        overlay.V();
        N();
        V();
    }
}
