// Stands in for the cocos2d-android engine; draws nothing.
package org.cocos2d.nodes;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode
{
	private String text;
	public String font;
	public ccColor3B color;

	/** The label's size is its text's measured size. */
	public static CCLabel makeLabel(String text, String font, float size)
	{
		Paint paint = new Paint();
		paint.setTypeface(Typeface.create(font, Typeface.NORMAL));
		paint.setTextSize(size);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		CCLabel label = new CCLabel();
		label.text = text;
		label.font = font;
		label.contentSize = CGSize.make(paint.measureText(text), metrics.descent - metrics.ascent);
		return label;
	}

	public String getString()
	{
		return text;
	}

	public void setColor(ccColor3B color)
	{
		this.color = color;
	}
}
