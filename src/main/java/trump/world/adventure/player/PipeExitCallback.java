/*
 * Brings the player back from a bonus area when the callback fires. It calls b(false) on the
 * level's bonusBackground, moves the body to targetX at a fixed height of 800 and stops it, swaps
 * the level music back to the player's saved music, then moves the camera and line body and clears
 * exiting.
 */
package trump.world.adventure.player;

import org.andengine.b.b.b.b;

import trump.world.adventure.context.GameResources;

public final class PipeExitCallback implements org.andengine.b.b.b.a_2 {
    final PlayerCharacter player;
    final float targetX;
    final float y;
    final float cameraMaxX;

    public PipeExitCallback(PlayerCharacter player, float targetX, float cameraMaxX) {
        this.player = player;
        this.targetX = targetX;

        y = 800;
        this.cameraMaxX = cameraMaxX;
    }

    @Override
    public final void a(b t) {
        GameResources.getInstance().levelScene.bonusBackground.b(false);
        // Body coordinates are pixels divided by 32, so targetX 3200 and y 800 give 100 and 25.
        this.player.body.setTransform(targetX / 32.0f, y
                / 32.0f, 0);
        this.player.stopMoving();
        this.player.body.setLinearVelocity(0, 0);
        if (GameResources.getInstance().levelScene.currentMusic != null)
            GameResources.getInstance().levelScene.currentMusic.f();
        GameResources.getInstance().levelScene.currentMusic = player.getSavedMusic();
        if (GameResources.getInstance().levelScene.currentMusic != null)
            GameResources.getInstance().levelScene.currentMusic.k();
        if (!player.dead && GameResources.getInstance().levelScene.currentMusic != null)
            GameResources.getInstance().levelScene.currentMusic.e();
        // camera.a receives targetX - 600 (3200 gives 2600), cameraMaxX and its current d() value;
        // syncLineBody then follows the new camera.b().
        this.player.camera
                .a(targetX - 600, this.cameraMaxX,
                        this.player.camera.d());
        player.syncLineBody();
        player.exiting = false;
        player.jumpCount = 1;
    }
}
