/*
 * Level tile on the world select scene. It records a press on event kind 0, and on kind 1 it
 * disposes the scene and loads its level. The level number is world*20 + row*5 + col + 1, so world
 * 1, row 2, col 3 is 20+10+4 = 34.
 */
package trump.world.adventure.level;

import trump.world.adventure.context.SceneManager;

final class LevelButton extends org.andengine.c.e.c {
    final WorldSelectScene worldSelect;
    final int world;
    final int col;
    final int row;
    /**
     * Set on case 0 and never cleared here, so case 1 acts only after a case 0 has reached this
     * same button.
     */
    boolean pressed;

    LevelButton(final WorldSelectScene worldSelect, final float x, final float y, final org.andengine.opengl.c.c.c region, final org.andengine.opengl.d.e textureManager, final int world, final int col, final int row) {
        super(x, y, region, textureManager);
        this.worldSelect = worldSelect;
        this.pressed = false;
        this.world = world;
        this.col = col;
        this.row = row;
    }

    @Override
    public final boolean a(final org.andengine.e.b.a_2 event, final float x, final float y) {
        boolean handled = true;
        super.a(event, x, y);
        // Event kinds other than 0 and 1 return false. Unlike the other buttons in this package,
        // this one reports those events as unhandled.
        switch(event.d()) {
        case 0:
            if (this.worldSelect.gameContext.clickSound != null) {
                this.worldSelect.gameContext.clickSound.e();
            }

            this.pressed = true;
            break;
        case 1:
            if (this.pressed) {
                this.worldSelect.gameContext.worldSelect = null;
                this.worldSelect.gameContext.disposeScene(this.worldSelect);
                this.worldSelect.gameContext.level = (this.world * 20) + (this.col + 1) + (this.row * 5);
                SceneManager.getInstance().loadLevel(this.worldSelect.engine, (this.world * 20) + (this.col + 1) + (this.row * 5));
            }
            break;
        default:
            handled = false;
            break;
        }

        return handled;
    }
}
