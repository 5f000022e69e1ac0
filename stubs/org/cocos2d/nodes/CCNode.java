// Stands in for the cocos2d-android engine; draws nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode
{
	protected final List<CCNode> children = new ArrayList<CCNode>();
	protected CCNode parent;
	protected CGPoint position = CGPoint.ccp(0, 0);
	protected CGSize contentSize = CGSize.make(0, 0);
	private int tag;

	public void addChild(CCNode child, int z)
	{
		// Ignores z and keeps insertion order; cocos2d orders children by z.
		children.add(child);
		child.parent = this;
	}

	public List<CCNode> getChildren()
	{
		return children;
	}

	public void setPosition(float x, float y)
	{
		position = CGPoint.ccp(x, y);
	}

	public void setPosition(CGPoint p)
	{
		setPosition(p.x, p.y);
	}

	public CGPoint getPosition()
	{
		return position;
	}

	/** Window position: positions add up along the parents, as for layers and menus. */
	public CGPoint getWorldPosition()
	{
		return parent == null ? position : CGPoint.ccpAdd(parent.getWorldPosition(), position);
	}

	public CGSize getContentSize()
	{
		return contentSize;
	}

	public void setTag(int tag)
	{
		this.tag = tag;
	}

	public int getTag()
	{
		return tag;
	}

	CCNode getRoot()
	{
		return parent == null ? this : parent.getRoot();
	}

	/** Calls update(dt) each frame while this node is in the running scene. */
	public void scheduleUpdate()
	{
		CCDirector.sharedDirector().scheduled.add(this);
	}

	public void update(float dt)
	{
	}

	/** Passes a touch in window coordinates to the children; true once one took it. */
	public boolean touch(CGPoint p)
	{
		for (CCNode child : children)
		{
			if (child.touch(p))
			{
				return true;
			}
		}
		return false;
	}
}
