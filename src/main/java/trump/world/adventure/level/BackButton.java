/*
 * Button at (120, 120) on the world select scene. When event.f() is true, its handler unloads
 * textures, detaches and disposes the world select scene, and loads the menu scene. When event.e()
 * is true, it calls the click sound's e() if that sound is loaded. It returns true in every case.
 */
package trump.world.adventure.level;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.context.SceneManager;

final class BackButton extends org.andengine.c.e.c {
    final WorldSelectScene worldSelect;

    BackButton(WorldSelectScene worldSelect, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e textureManager) {
        super(120.0F, 120.0F, region, textureManager);
        this.worldSelect = worldSelect;
    }

    @Override
    public final boolean a(org.andengine.e.b.a_2 event, float x, float y) {
        super.a(event, x, y);
        if (event.f()) {
            GameResources.getInstance().unloadTextures();
            // The context's reference is cleared before disposeScene runs, so the context no
            // longer holds the scene being disposed.
            this.worldSelect.gameContext.worldSelect = null;
            this.worldSelect.gameContext.disposeScene(this.worldSelect);
            SceneManager.getInstance().loadMenuScene(this.worldSelect.engine);
        } else if (event.e() && this.worldSelect.gameContext.clickSound != null) {
            this.worldSelect.gameContext.clickSound.e();
        }

        return true;
    }
}
