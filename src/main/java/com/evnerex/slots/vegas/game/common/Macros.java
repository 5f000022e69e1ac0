package com.evnerex.slots.vegas.game.common;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

public class Macros
{
	/** The director replaces the running scene with a new scene holding next. */
	public static void REPLACE_LAYER(CCLayer current, CCLayer next)
	{
		// next is the new scene's only child, so the running scene's first child is the layer on
		// screen.
		CCScene scene = CCScene.node();
		scene.addChild(next, 0);
		CCDirector.sharedDirector().replaceScene(scene);
	}
}
