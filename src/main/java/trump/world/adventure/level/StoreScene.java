/*
 * Runs an in-game store over another scene: the constructor lays the items that pass its filters
 * out as panels on shopScroller, each with icon, title, description and buy button. Items with an
 * id go to the Facebook invite dialog or the activity's billing helper; items without one are paid
 * from the coin count in the play_games preferences and set a flag in in_app_billing_prefs. The
 * scene's touch handler drags the row between minScroll and maxScroll. While open it sets
 * game.inStore and is game.storeScene; the close button clears both and calls o() on
 * previousScene.
 */
package trump.world.adventure.level;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.facebook.share.model.AppInviteContent;

import org.andengine.c.f.b_2;

import trump.world.adventure.GameActivity;
import trump.world.adventure.R;
import trump.world.adventure.context.GameResources;

public final class StoreScene extends org.andengine.c.c.e {

    /**
     * Position the row is moved to during a drag, before clamping.
     */
    private float scrollTarget;

    /**
     * shopScroller's z() at the start of the current touch; the drag distance is added to it.
     */
    private float scrollStart;

    /**
     * Shared by every buy button, not kept per button: each e() on any button sets it true and
     * starts a 0.3 second timer that sets it false, so a later e() on another button reopens the
     * window for all.
     */
    boolean canBuy = true;

    private int itemCount = 13;

    SharedPreferences prefs;

    Activity activity = GameResources.getInstance().activity;
    /**
     * The item arrays are parallel and read by the same index: name, description or price text,
     * id, icon index, coin price and unlock key.
     */
    private String[] itemNames = {
            activity.getString(R.string.store_remove_ads),
            activity.getString(R.string.store_strawberry),
            activity.getString(R.string.store_lollipop),
            activity.getString(R.string.store_shield),
            activity.getString(R.string.store_show_hidden),
            activity.getString(R.string.store_50_coins),
            activity.getString(R.string.store_100_coins),
            activity.getString(R.string.store_1000_coins),
            activity.getString(R.string.store_5000_coins),
            activity.getString(R.string.store_10000_coins),
            activity.getString(R.string.store_unlock_world2),
            activity.getString(R.string.store_unlock_world3),
            activity.getString(R.string.store_unlock_world4)};

    private String[] itemDescriptions = {
            "Video Reward",
            activity.getString(R.string.store_200_coins),
            activity.getString(R.string.store_300_coins),
            activity.getString(R.string.store_250_coins),
            activity.getString(R.string.store_300_coins),
            activity.getString(R.string.store_free_invite),
            "1$",
            "3$",
            "9$",
            "13$",
            "3$",
            "6$",
            "9$"};

    /**
     * A null id marks an item bought with coins through itemPrices and itemUnlockKeys; any other
     * id is handled by name in the buy handler.
     */
    String[] itemIds = {
            "video_reward",
            null,
            null,
            null,
            null,
            "INVITE_FRIENDS",
            "buy_200_coins",
            "mushroom",
            "flower",
            "star",
            "unlock_world_2",
            "unlock_world_3",
            "unlock_world_4"};

    /**
     * Value given to each icon's aL; indices 5 to 9 all use 8.
     */
    private int[] itemIconIndices = {
            0,
            1,
            2,
            3,
            4,
            8,
            8,
            8,
            8,
            8,
            5,
            6,
            7
    };

    /**
     * In-memory coin count, loaded from coinsCollectedGP at construction and re-read by
     * updateCoinsLabel; coin purchases write it back.
     */
    int coins;
    /**
     * Coin prices, read only for items with a null id, indices 1 to 4.
     */
    int[] itemPrices = {
            0,
            200,
            300,
            250,
            300,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0};

    /**
     * Key set to true in in_app_billing_prefs when the coin item at the same index is bought.
     */
    String[] itemUnlockKeys = {
            null,
            "mushroom",
            "flower",
            "star",
            "hidden_block",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null};

    b_2 coinsLabel;
    private boolean hideLockedItems;
    org.andengine.b.a.a_2 camera;
    GameResources game;
    private int world;
    private org.andengine.opengl.d.e bufferManager;
    /**
     * Scene on which close calls o(); the pause menu passes itself.
     */
    org.andengine.c.c.e previousScene;

    private org.andengine.b.a_2 engine;
    /**
     * Zero means no drag in progress; the drag code only moves the row while this is above 0, so a
     * touch that starts at exactly x 0 never scrolls.
     */
    private float touchStartX = 0;
    /**
     * Only decides whether close calls c(0) on the camera's o.
     */
    boolean fromPauseMenu;

    org.andengine.a.b.a_2 music;

    public StoreScene(org.andengine.b.a.a_2 camera, GameResources game, org.andengine.opengl.d.e bufferManager, org.andengine.c.c.e previousScene, org.andengine.b.a_2 engine, boolean fromPauseMenu, int world, org.andengine.a.b.a_2 music, boolean hideLockedItems) {

        this.fromPauseMenu = fromPauseMenu;
        this.camera = camera;
        this.game = game;
        this.bufferManager = bufferManager;
        this.previousScene = previousScene;
        this.engine = engine;
        this.world = world;
        this.music = music;

        // Cleared again by the close button.
        game.inStore = true;

        prefs = GameResources.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
        // A missing key counts as 0 coins.
        coins = prefs.getInt("coinsCollectedGP", 0);
        this.hideLockedItems = hideLockedItems;
        // Coin purchases write their unlock flags here; the buy handlers capture this local.
        SharedPreferences powerups = game.activity.getSharedPreferences("in_app_billing_prefs", 0);


        shopScroller = new org.andengine.c.a_2(z(), A());

		// The scroller's starting z() is the upper clamp for drags; minScroll is set later as
		// panels are added.
		maxScroll = shopScroller.z();

        // Offsets the scene by the camera's m() and n() less 600 and 352, half of the 1200 by 704
        // background.
        b(camera.m() - 600, camera.n() - 352);

        aL = false;

        org.andengine.c.e.e background = new org.andengine.c.e.e(600, 352, 1200, 704, game.storeBackgroundRegion, bufferManager){
            @Override
            protected final void b(final org.andengine.opengl.util.c pSpriteBatch, final org.andengine.b.a.b pCamera){
                super.b(pSpriteBatch,pCamera);
                pSpriteBatch.c();
            }
        };

        c(background);
        c(shopScroller);

        // The label is created with X padding in its text, and the next line at once replaces it
        // with the real coin text.
        coinsLabel = new b_2(600, 650, game.fontAtlas, game.activity.getString(R.string.coins) + " XXXXXXXXXXXXXXXXX" + String.valueOf(coins), game.vertexBufferManager);
        coinsLabel.a(game.activity.getString(R.string.coins) + " " + String.valueOf(coins));

        c(coinsLabel);

        // Panel placement: x = currentPos * 260 + 150 + offset at y 400; the third shown panel
        // (currentPos 2) sits at 670, or 730 while loading, when offset is 60.
        int startX = 150;

        // Counts only shown panels, so skipped items leave no gap in the row.
        int currentPos = 0;

        int offset = 0;

        if (game.isLoading) offset += 60;

        for (int i = 0; i < itemIds.length; i++) {

            // With hideLockedItems false every item passes; with it true only the ids
            // INVITE_FRIENDS, buy_200_coins, mushroom, flower and star do, indices 5 to 9.
            if (!hideLockedItems || hideLockedItems && itemIds[i] != null && (itemIds[i].equals("INVITE_FRIENDS") ||
                    itemIds[i].equals("buy_200_coins") ||
                    itemIds[i].equals("mushroom") ||
                    itemIds[i].equals("flower") ||
                    itemIds[i].equals("star"))) {

                // While loading only null-id items, indices 1 to 4, are shown; combined with
                // hideLockedItems, which needs a non-null id, no item passes.
                if(game.isLoading && itemIds[i] == null || game.isLoading == false) {

                    // Final copy of i so the buy handler reads the right row of each array.
                    final int currentIndex = i;

                    final org.andengine.c.b.b item = new org.andengine.c.b.b(currentPos * 260 + startX + offset, 400, 220, 400, bufferManager);

                    item.a(org.andengine.g.a.c.a_2.b_3);
                    item.h(0.5f);

                    shopScroller.c(item);

                    // Children are placed at fractions of item.D(): icon at 4/6, title at 7/8,
                    // description at 3/8 and buy button at 1/8, all at item.B() / 2.
                    org.andengine.c.e.f icon = new org.andengine.c.e.f(item.B() / 2, item.D() / 6 * 4,game.soundRegion, bufferManager);
                    icon.aL = itemIconIndices[currentIndex];
                    icon.g(1.4f);
                    item.c(icon);

                    b_2 itemTitle = new b_2(item.B() / 2, item.D() / 8 * 7, game.fontAtlas, itemNames[currentIndex], new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), bufferManager);
                    itemTitle.g(0.7f);
                    item.c(itemTitle);

                    b_2 itemDescription = new b_2(item.B() / 2, item.D() / 8 * 3, game.fontAtlas, itemDescriptions[currentIndex], new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), bufferManager);
                    itemDescription.g(0.7f);
                    item.c(itemDescription);

                    org.andengine.c.e.c buyButton = new org.andengine.c.e.c(item.B() / 2, item.D() / 8 * 1, game.shopRegion, bufferManager) {
                        boolean pressed = false;

                        @Override
                        public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                            // pressed is set here and cleared only by i() or h(), not by f().
                            if (pSceneTouchEvent.e()) {
                                pressed = true;

                                canBuy = true;

                                // a press only counts as a purchase if released within 0.3 seconds
                                a(new org.andengine.b.b.b.b(0.3f, new org.andengine.b.b.b.a_2() {
                                    @Override
                                    public final void a(org.andengine.b.b.b.b iModifier) {
                                        canBuy = false;
                                    }
                                }));

                            } else if (pSceneTouchEvent.f()) {

                                if (pressed) {

                                    if (canBuy) {

                                        if (StoreScene.this.game.clickSound != null) StoreScene.this.game.clickSound.e();

                                        // Non-null ids go to the invite dialog or to billing; null
                                        // ids fall through to the coin purchase below.
                                        if (itemIds[currentIndex] != null) {

                                            if (itemIds[currentIndex].equals("INVITE_FRIENDS")) {
                                                // The invite only runs when the dialog class's c()
                                                // returns true; otherwise the tap does nothing past
                                                // the click sound.
                                                if (com.facebook.share.a.a_2.c()) {
                                                    AppInviteContent.a_2 contentBuilder = new AppInviteContent.a_2();
                                                    contentBuilder.a = "https://fb.me/YOUR_APP_LINK_ID";
                                                    com.facebook.share.model.AppInviteContent content = new com.facebook.share.model.AppInviteContent(contentBuilder, (byte) 0);
                                                    com.facebook.share.a.a_2 appInviteDialog = new com.facebook.share.a.a_2(StoreScene.this.game.activity);
                                                    com.facebook.e callbackManager = StoreScene.this.game.activity.callbackManager;

                                                    com.facebook.g fbDialogCallback = new com.facebook.g<com.facebook.share.a.a_2.b>() {
                                                        @Override
                                                        public final void a() {

                                                            // Invite success adds 50 coins straight to
                                                            // preferences, then updateCoinsLabel reloads coins
                                                            // from there, keeping the in-memory count in step.
                                                            prefs.edit().putInt("coinsCollectedGP", prefs.getInt("coinsCollectedGP", 0) + 50).commit();
                                                            updateCoinsLabel();
                                                        }

                                                        @Override
                                                        public final void b() {
                                                            // This callback and the next both show the same
                                                            // short toast, posted to the UI thread.
                                                            StoreScene.this.game.activity.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public final void run() {
                                                                    Toast.makeText(StoreScene.this.game.activity, "Error while inviting friend", Toast.LENGTH_SHORT).show();
                                                                }
                                                            });
                                                        }

                                                        @Override
                                                        public final void c() {
                                                            StoreScene.this.game.activity.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public final void run() {
                                                                    Toast.makeText(StoreScene.this.game.activity, "Error while inviting friend", Toast.LENGTH_SHORT).show();
                                                                }
                                                            });
                                                        }
                                                    };

                                                    // The dialog is only registered and shown when the
                                                    // activity's callback manager is a com.facebook.b.f;
                                                    // anything else throws com.facebook.i out of the
                                                    // touch handler.
                                                    if (callbackManager instanceof com.facebook.b.f) {
                                                        appInviteDialog.a((com.facebook.b.f) callbackManager, fbDialogCallback);
                                                        appInviteDialog.a(content);
                                                    } else {
                                                        throw new com.facebook.i("Unexpected CallbackManager, please use the provided Factory.");
                                                    }
                                                }
                                            } else {


                                                // Each world unlock checks the previous index's flag
                                                // in the levels preferences: unlock_world_2 reads
                                                // world_unlocked1, and a set flag shows the
                                                // already-unlocked dialog instead of billing.
                                                final SharedPreferences worldPrefs = GameResources.getInstance().activity.getSharedPreferences("levels", GameActivity.MODE_PRIVATE);
                                                if (itemIds[currentIndex].equals("unlock_world_2")) {
                                                    if (!worldPrefs.getBoolean("world_unlocked1", false)) {
                                                        StoreScene.this.game.activity.billingHelper.a(StoreScene.this.game.activity, itemIds[currentIndex], StoreScene.this.game.activity.purchaseListener);
                                                    } else {
                                                        StoreScene.this.game.activity.showAlreadyUnlockedDialog();
                                                    }
                                                } else if (itemIds[currentIndex].equals("unlock_world_3")) {
                                                    if (!worldPrefs.getBoolean("world_unlocked2", false)) {
                                                        StoreScene.this.game.activity.billingHelper.a(StoreScene.this.game.activity, itemIds[currentIndex], StoreScene.this.game.activity.purchaseListener);
                                                    } else {
                                                        StoreScene.this.game.activity.showAlreadyUnlockedDialog();
                                                    }
                                                } else if (itemIds[currentIndex].equals("unlock_world_4")) {
                                                    if (!worldPrefs.getBoolean("world_unlocked3", false)) {
                                                        StoreScene.this.game.activity.billingHelper.a(StoreScene.this.game.activity, itemIds[currentIndex], StoreScene.this.game.activity.purchaseListener);
                                                    } else {
                                                        StoreScene.this.game.activity.showAlreadyUnlockedDialog();
                                                    }
                                                } else {
                                                    // Other ids, video_reward, buy_200_coins, mushroom,
                                                    // flower and star, go straight to the billing helper
                                                    // with the id and the activity's purchaseListener.
                                                    StoreScene.this.game.activity.billingHelper.a(StoreScene.this.game.activity, itemIds[currentIndex], StoreScene.this.game.activity.purchaseListener);
                                                }
                                            }

                                        } else {

                                            // Uses the in-memory count, and an equal count is
                                            // enough: 250 coins buying index 3 (price 250) leaves
                                            // 0 and sets the star flag.
                                            if (coins >= itemPrices[currentIndex]) {


                                                coins -= itemPrices[currentIndex];

                                                // Coins are committed before the unlock flag, each
                                                // with a synchronous commit.
                                                prefs.edit().putInt("coinsCollectedGP", coins).commit();
                                                coinsLabel.a(StoreScene.this.game.activity.getString(R.string.coins) + " " + String.valueOf(coins));

                                                powerups.edit().putBoolean(itemUnlockKeys[currentIndex], true).commit();

                                                // Both outcomes report through a ToastRunnable
                                                // posted to the UI thread.
                                                StoreScene.this.game.activity.runOnUiThread(new ToastRunnable(StoreScene.this, StoreScene.this.game.activity.getString(R.string.store_purchase_successfull)));
                                            } else {
                                                StoreScene.this.game.activity.runOnUiThread(new ToastRunnable(StoreScene.this, StoreScene.this.game.activity.getString(R.string.store_purchase_no_coins)));
                                            }
                                        }
                                    }
                                }

                            } else if (pSceneTouchEvent.i()) {
                                pressed = false;
                            } else if (pSceneTouchEvent.h()) {
                                pressed = false;
                            }

                            // Unlike the pause menu buttons, this calls the parent handler only
                            // once and returns its result.
                            return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                        }
                    };

                    a((org.andengine.c.c.d) buyButton);
                    item.c(buyButton);

                    // Recomputed for each shown panel, so the last one sets the lower clamp: a
                    // last item.z() of 3270 gives -(3270 - 1200 + 150) = -2220.
                    minScroll = -(item.z() - 1200 + startX);
                    currentPos++;
                }
            }
        }

        org.andengine.c.e.c close = new org.andengine.c.e.c(600, 85, game.closeButtonRegion, bufferManager) {

            @Override
            public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

                if (pSceneTouchEvent.f()) {

                    // Close restores previousScene with o(), clears inStore and storeScene, and
                    // resumes music only when some was given.
                    WorldSelectScene.storeOpen = false;

                    StoreScene.this.previousScene.o();

                    StoreScene.this.game.inStore = false;

                    if (StoreScene.this.game.clickSound != null) {
                        StoreScene.this.game.clickSound.e();
                    }

                    StoreScene.this.game.storeScene = null;

                    if (StoreScene.this.music != null) {
                        StoreScene.this.music.g();
                    }

                    // The level scene is only refreshed outside a running game, copying the
                    // store's coin count.
                    if (GameResources.getInstance().levelScene != null && GameResources.getInstance().isRunning == false) {
                        GameResources.getInstance().levelScene.coins = coins;
                        GameResources.getInstance().levelScene.updateCoinsLabel();
                        GameResources.getInstance().levelScene.refresh();
                    }

                    // The pause menu passes false, so this call is only made for stores opened
                    // with fromPauseMenu true.
                    if (StoreScene.this.fromPauseMenu) {
                        StoreScene.this.camera.o.c(0);
                    }

                    // The boss sound resumes as on the pause menu's resume, with any exception
                    // swallowed.
                    if (StoreScene.this.game.bossActive) {

                        try {
                            StoreScene.this.game.bossSound.g();
                        } catch (Exception e) {
                        }
                    }
                }

                // Always consumes the touch, whatever the event.
                return true;
            }
        };

        close.g(0.7f);

        a((org.andengine.c.c.d) close);
        c(close);

        // Registered as the game's store scene until close clears it.
        game.storeScene = this;

        aM = true;
    }

    private org.andengine.c.a_2 shopScroller;
    private float maxScroll;
    private float minScroll;

    @Override
    public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent) {

        // e() records where the touch started; f() clears it, so later moves are ignored until the
        // next e().
        if (pSceneTouchEvent.e()) {
            touchStartX = pSceneTouchEvent.a();
            scrollStart = shopScroller.z();
        } else if (pSceneTouchEvent.f()) {
            touchStartX = 0;
        } else if (pSceneTouchEvent.g()) {
            // Example: scrollStart -300 and a touch moving from x 500 to 400 give -300 - (500 -
            // 400) = -400, below scrollStart, so minScroll is the bound; a move the other way
            // checks maxScroll.
            if (touchStartX > 0) {
                // drag the item row horizontally, clamped between minScroll and maxScroll
                scrollTarget = scrollStart - (touchStartX - pSceneTouchEvent.a());

                if (scrollTarget >= scrollStart) {
                    if (scrollTarget <= maxScroll) {
                        shopScroller.b(scrollTarget);
                    } else {
                        shopScroller.b(maxScroll);
                    }
                } else {
                    if (scrollTarget >= minScroll) {
                        shopScroller.b(scrollTarget);
                    } else {
                        shopScroller.b(minScroll);
                    }
                }
            }
        }

        // The parent still receives every event after the scroll handling.
        return super.a(pSceneTouchEvent);
    }


    public final void updateCoinsLabel() {

        // Reloads coins from preferences first, so the in-memory count follows changes written
        // elsewhere, such as the invite reward.
        coins = prefs.getInt("coinsCollectedGP", 0);
        coinsLabel.a(game.activity.getString(R.string.coins) + " " + String.valueOf(coins));
    }
}
