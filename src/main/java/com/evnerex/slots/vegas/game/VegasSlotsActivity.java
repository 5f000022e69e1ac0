/*
 * Starts the app by attaching the shared director to a new engine view and running a scene that
 * holds the main menu. It also starts purchases and, once one is paid, flags the store held in
 * buyCoinLayer.
 */
package com.evnerex.slots.vegas.game;

import android.app.Activity;
import android.os.Bundle;

import billing.Billing;

import com.evnerex.slots.vegas.game.Layers.CoinsView;
import com.evnerex.slots.vegas.game.Layers.MainMenuLayer;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class VegasSlotsActivity extends Activity
{
	public CoinsView buyCoinLayer;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		// Must come before the layers are built, since their constructors read winSize, which
		// attaching sets.
		CCDirector.sharedDirector().attachInView(view);

		CCScene scene = CCScene.node();
		scene.addChild(new MainMenuLayer(), 0);
		CCDirector.sharedDirector().runWithScene(scene);
	}

	/** Starts the purchase; once it is paid, the store's update closes the store. */
	public void actuallyBuyProduct(String sku)
	{
		Billing.purchase(this, sku, (product, paid) -> {
			if (paid)
			{
				buyCoinLayer.isBuying = true;
			}
		});
	}
}
