/*
 * Tracks one typed pool: an integer value, a stored maximum, and a list of IntPair entries keyed
 * by x with an amount in y. addEntry keeps each x unique by overwriting the amount of an existing
 * key, so the first match a lookup finds is the only one. The two depletion checks combine a type
 * test, a value at or below zero, and no entry holding a positive amount.
 */
package app.resource;

import java.util.ArrayList;

import counter.IntPair;

public class ResourcePool {
	private int type;
	private int value;
	private int maxValue;
	private ArrayList entries = new ArrayList();
	
	public ResourcePool(int ptype, int val)
	{
		this.type=ptype;
		this.value=val;
		this.maxValue=value;
	}
	
	private IntPair findEntry(int x)
	{
		for(int i = 0; i < this.entries.size(); i++)
		{
			if(((IntPair)(entries.get(i))).getX()==x)
			{
				return (IntPair)(entries.get(i));
			}
		}
		return null;
	}
	
	private boolean hasEntry(int x)
	{
		for(int i = 0; i < this.entries.size(); i++)
		{
			if(x==((IntPair)(entries.get(i))).getX())
			{
				return true;
			}
		}
		return false;
	}
	
	private boolean allEntriesEmpty()
	{
		for(int i =0; i < this.entries.size(); i++)
			{
			if(((IntPair)entries.get(i)).getY()>0)
			{
				return false;
			}
		}
		// An empty entry list counts as all empty, so a pool with no entries is depleted as soon
		// as its value reaches zero.
		return true;
	}
	
	public void useEntry(int x, int val)
	{
		// Does nothing for a missing key or for one whose amount is zero or less; val itself is
		// not checked.
		if(hasEntry(x) && getEntryAmount(x)>0)
		{
			(findEntry(x)).unshiftY(val);
		}
	}
	
	public void reduceValue(int val)
	{
		this.value-=val;
		// Example: value 3 and reduceValue(5) give −2, which is clamped to 0. addValue has no such
		// clamp and no cap at maxValue.
		if(this.value<0)
		{
			this.value=0;
		}
	}
	
	public int getEntryAmount(int x)
	{
		for(int i = 0 ; i < this.entries.size(); i++)
		{
			if(((IntPair)entries.get(i)).getX()==x)
			{
				return ((IntPair)entries.get(i)).getY();
			}
		}
		return 0;
	}
	
	public int getType()
	{
		return type;
	}
	
	public int getValue()
	{
		return value;
	}
	
	public void addValue(int val)
	{
		this.value+=val;
	}
	
	public boolean isTypeTwoDepleted()
	{
		if(isTypeTwo() && value<=0 && allEntriesEmpty())
		{
			return true;
		}
		return false;
	}
	
	public boolean isTypeOneDepleted()
	{
		if(isTypeOne() && value<=0 && allEntriesEmpty())
		{
			return true;
		}
		return false;
	}
	
	public boolean isTypeTwo()
	{
		if(type==2)
		{
			return true;
		}
		return false;
	}
	
	public boolean isTypeOne()
	{
		if(type==1)
		{
			return true;
		}
		return false;
	}
	
	public void addEntry(int x, int val)
	{
		if(!hasEntry(x))
		{
			entries.add(new IntPair(x, val));
		}
		else
		{
			findEntry(x).setY(val);
		}
	}
	
	public void setMaxValue(int val)
	{
		this.maxValue=val;
		if(maxValue<0)
		{
			maxValue=0;
		}
	}
	
	public void setValue(int val)
	{
		this.value=val;
		if(value<0)
		{
			value=0;
		}
	}

}
