/*
 * Full-screen 1200x704 sprite for the world select scene, centred at (600, 352). Its b override
 * calls glState.c() after the parent's b.
 */
package trump.world.adventure.level;

final class WorldBackdrop extends org.andengine.c.e.e {
    final WorldSelectScene worldSelect;

    WorldBackdrop(WorldSelectScene worldSelect, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e textureManager) {
        super(600.0F, 352.0F, 1200.0F, 704.0F, region, textureManager);
        this.worldSelect = worldSelect;
    }

    @Override
    protected final void b(org.andengine.opengl.util.c glState, org.andengine.b.a.b viewCamera) {
        super.b(glState, viewCamera);
        glState.c();
    }
}
