// Stands in for the cocos2d-android engine; draws nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector
{
	private static final CCDirector director = new CCDirector();

	final Set<CCNode> scheduled = new LinkedHashSet<CCNode>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Activity activity;
	private CGSize winSize;
	private CCScene runningScene;
	private long lastFrame;

	private final Runnable frame = new Runnable()
	{
		@Override
		public void run()
		{
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastFrame) / 1000f;
			lastFrame = now;
			for (CCNode node : new ArrayList<CCNode>(scheduled))
			{
				if (node.getRoot() == runningScene)
				{
					node.update(dt);
				}
				else
				{
					scheduled.remove(node);
				}
			}
			handler.postDelayed(this, 1000 / 60);
		}
	};

	public static CCDirector sharedDirector()
	{
		return director;
	}

	public void attachInView(View view)
	{
		activity = (Activity) view.getContext();
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		winSize = CGSize.make(metrics.widthPixels, metrics.heightPixels);
		handler.removeCallbacks(frame);
		lastFrame = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	public Activity getActivity()
	{
		return activity;
	}

	public CGSize winSize()
	{
		return winSize;
	}

	public void runWithScene(CCScene scene)
	{
		runningScene = scene;
	}

	public void replaceScene(CCScene scene)
	{
		// Swaps at once, unlike the engine, which switches at its next frame and calls the scenes'
		// onExit and onEnter.
		runningScene = scene;
	}

	public CCScene getRunningScene()
	{
		return runningScene;
	}
}
