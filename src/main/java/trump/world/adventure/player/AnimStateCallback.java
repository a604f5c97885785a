/*
 * Picks the player's animation state when the callback fires, from the body's linear velocity and
 * the state stored at construction. A non-zero first velocity component defers to updateAnimation
 * or setFallAnimation. Otherwise aL gets the stand value (11 in form 2, else 0) for states 21 and
 * 10 or when the second component is also zero, and the stored state in every other case.
 */
package trump.world.adventure.player;

import org.andengine.b.b.b.b;

public final class AnimStateCallback implements org.andengine.b.b.b.a_2 {
    final PlayerCharacter player;
    final int state;

    public AnimStateCallback(PlayerCharacter p, int state) {
        this.player = p;
        this.state = state;
    }

    @Override
    public final void a(b t) {
        if (this.player.body.getLinearVelocity().a != 0) {
            if (this.player.body.getLinearVelocity().b == 0) {
                this.player.updateAnimation();

            } else {
                this.player.setFallAnimation();
            }
        } else {
            if (state == 21 || state == 10) {
                // force transition to stand
                if (this.player.form == 2) {
                    this.player.aL = 11;
                } else {
                    this.player.aL = 0;
                }
            } else {
                if (this.player.body.getLinearVelocity().b == 0) {
                    if (this.player.form == 2) {
                        this.player.aL = 11;
                    } else {
                        this.player.aL = 0;
                    }
                } else {
                    this.player.aL = state;
                }
            }
        }
    }
}
