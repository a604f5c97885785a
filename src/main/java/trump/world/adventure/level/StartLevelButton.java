/*
 * Button at (1080, 120) on the world select scene. When event.f() is true, it builds a StoreScene
 * for the scene's currentWorld, hands it to the scene's a(...) with false, true, true, and sets
 * the static storeOpen flag. Otherwise it calls the click sound's e() when that sound is loaded.
 * It returns true in every case.
 */
package trump.world.adventure.level;

final class StartLevelButton extends org.andengine.c.e.c {
    final WorldSelectScene worldSelect;

    StartLevelButton(WorldSelectScene worldSelect, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e textureManager) {
        super(1080.0F, 120.0F, region, textureManager);
        this.worldSelect = worldSelect;
    }

    @Override
    public final boolean a(org.andengine.e.b.a_2 event, float x, float y) {
        super.a(event, x, y);
        if (event.f()) {
            // The StoreScene is handed the world select scene itself and its engine, along with
            // currentWorld.
            this.worldSelect.a(new StoreScene(this.worldSelect.camera, this.worldSelect.gameContext, this.worldSelect.textureManager, this.worldSelect, this.worldSelect.engine, false, this.worldSelect.currentWorld, null, false), false, true, true);
            // Static flag read by onBackKeyPressed so it does not also return to the menu while the store
            // scene is up.
            WorldSelectScene.storeOpen = true;
        } else if (event.e() && this.worldSelect.gameContext.clickSound != null) {
            this.worldSelect.gameContext.clickSound.e();
        }

        return true;
    }
}
