/*
 * Shows its message as a long toast on the store's game activity; StoreScene posts one to the UI
 * thread after each coin purchase attempt.
 */
package trump.world.adventure.level;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final String message;
    final StoreScene storeScene;

    ToastRunnable(StoreScene storeScene, String message) {
        this.storeScene = storeScene;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(storeScene.game.activity,message,Toast.LENGTH_LONG).show();
    }
}
