/*
 * Function object that maps a SectionItem to its id: apply_2 casts its argument to SectionItem and
 * returns the id boxed as an Integer.
 */
package app.webmaster;

import java.io.Serializable;

import app.fragment.SectionItem;

import h6.l_2;

import scala.runtime.BoxesRunTime;

public final class ItemIdMapper extends l_2 implements Serializable {
	public ItemIdMapper(WebMaster webMaster) {}

	@Override public final Object apply_2(Object im) {
		return BoxesRunTime.boxToInteger(getId((SectionItem) im));}

	public final int getId(SectionItem im) {return im.id();}}
