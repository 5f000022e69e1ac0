// Stands in for the cocos2d-android engine; draws nothing.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

/** A plain view in place of the GL view: a touch that ends goes to the running scene. */
public class CCGLSurfaceView extends View
{
	public CCGLSurfaceView(Context context)
	{
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		CCDirector director = CCDirector.sharedDirector();
		if (event.getAction() == MotionEvent.ACTION_UP && director.getRunningScene() != null)
		{
			director.getRunningScene().touch(CGPoint.ccp(event.getX(), director.winSize().height - event.getY()));
		}
		return true;
	}
}
