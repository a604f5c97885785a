/*
 * Scene shown while loading, holding a full 1200x704 background centred at (600, 352) and the
 * resource loading string at the same point. It returns false for every key, reports PAUSE as its
 * scene type, and leaves onBackKeyPressed and dispose empty.
 */
package trump.world.adventure.level;

import android.view.KeyEvent;

import org.andengine.c.f.b_2;

import trump.world.adventure.R;
import trump.world.adventure.scene.BaseScene;
import trump.world.adventure.context.SceneManager;

public final class LoadingScene extends BaseScene {
    org.andengine.c.e.e background;

    @Override
    public final void init() {
        // The anonymous subclass calls glState.c() after the parent's b, the same override that
        // WorldBackdrop uses.
        this.background = new org.andengine.c.e.e(600.0F, 352.0F, 1200.0F, 704.0F, this.gameContext.backgroundRegion, this.textureManager) {
            @Override
            protected final void b(org.andengine.opengl.util.c glState, org.andengine.b.a.b viewCamera) {
                super.b(glState, viewCamera);
                glState.c();
            }
        };
        this.c(this.background);
        b_2 loadingText = new b_2(600.0F, 352.0F, this.gameContext.fadeAtlas, this.activity.getString(R.string.loading), this.textureManager);
        this.c(loadingText);
    }

    @Override
    public final boolean handleKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public final int getSceneType() {
        return SceneManager.SceneType.PAUSE;
    }

    @Override
    public final void onBackKeyPressed() {
    }

    @Override
    public final void dispose() {
    }
}
