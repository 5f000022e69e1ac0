// Stands in for the cocos2d-android engine; draws nothing.
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.BitmapFactory;

import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode
{
	/** Takes its size from the bounds of the image, an asset of the app; a missing file fails. */
	public static CCSprite sprite(String file)
	{
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file))
		{
			BitmapFactory.decodeStream(in, null, bounds);
		}
		catch (IOException e)
		{
			throw new RuntimeException("Can't load " + file, e);
		}
		CCSprite sprite = new CCSprite();
		sprite.contentSize = CGSize.make(bounds.outWidth, bounds.outHeight);
		return sprite;
	}
}
