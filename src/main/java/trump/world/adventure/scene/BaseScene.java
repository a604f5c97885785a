package trump.world.adventure.scene;

import android.view.KeyEvent;

import trump.world.adventure.GameActivity;
import trump.world.adventure.context.GameResources;

/**
 * Base of the project's scenes (also the one meant by base.BaseScene): the shared handles come from
 * GameResources, then the subclass builds itself in init().
 */
public abstract class BaseScene extends org.andengine.c.c.e {

	public GameResources gameContext;
	public org.andengine.opengl.d.e textureManager;
	public GameActivity activity;
	public org.andengine.b.a_2 engine;
	public org.andengine.b.a.a_2 camera;

	public BaseScene() {
		// The handles are read before init is called, so init can use them.
		gameContext = GameResources.getInstance();
		textureManager = gameContext.vertexBufferManager;
		activity = gameContext.activity;
		engine = gameContext.engine;
		camera = gameContext.camera;
		// init runs inside this constructor, before the subclass's field initializers, so init
		// must not rely on the subclass's own fields being set.
		init();
	}

	public abstract void init();

	/** The back action. */
	public abstract void onBackKeyPressed();

	public abstract boolean handleKey(int keyCode, KeyEvent event);

	public abstract int getSceneType();

	public abstract void dispose();
}
