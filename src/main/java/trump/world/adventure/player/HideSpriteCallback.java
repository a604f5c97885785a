/*
 * Listener whose item-only callback is empty and whose path-modifier callback calls b(false) on
 * the sprite given to the constructor.
 */
package trump.world.adventure.player;

public final class HideSpriteCallback implements org.andengine.c.a.h.a_2 {
    final PlayerCharacter player;
    final org.andengine.c.e.e sprite;

    public HideSpriteCallback(final PlayerCharacter p, org.andengine.c.e.e sprite) {
        this.player = p;
        this.sprite = sprite;
    }

    @Override
    public final void a(Object pItem) {

    }

    @Override
    public final void a(org.andengine.g.g.g pPathModifier, Object pItem) {
        this.sprite.b(false);
    }
}
