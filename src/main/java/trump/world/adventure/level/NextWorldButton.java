/*
 * Arrow at y 370 on the world select level layer. When event.f() is true, it increments
 * currentWorld, clears settled, and attaches a k that moves the layer from its z() to z() minus
 * 1200, the width of one world. Otherwise it may call the click sound's e(), and it always returns
 * true.
 */
package trump.world.adventure.level;

import org.andengine.c.a.k;

final class NextWorldButton extends org.andengine.c.e.c {
    final WorldSelectScene worldSelect;

    NextWorldButton(WorldSelectScene worldSelect, float x, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e textureManager) {
        super(x, 370.0F, region, textureManager);
        this.worldSelect = worldSelect;
    }

    @Override
    public final boolean a(org.andengine.e.b.a_2 event, float x, float y) {
        super.a(event, x, y);
        if (event.f()) {
            // There is no bound check here, because init creates this button only for worlds below
            // the last.
            ++this.worldSelect.currentWorld;
            this.worldSelect.settled = false;
            this.worldSelect.levelLayer.a(new k(this.worldSelect.levelLayer.z(), this.worldSelect.levelLayer.z() - 1200.0F, org.andengine.g.g.a.d.a()));
        } else if (event.e() && this.worldSelect.gameContext.clickSound != null) {
            this.worldSelect.gameContext.clickSound.e();
        }

        return true;
    }
}
