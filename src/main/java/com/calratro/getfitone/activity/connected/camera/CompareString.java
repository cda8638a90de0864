/*
 * Comparator that orders strings in reverse natural order, so "b" sorts before "a".
 */
package com.calratro.getfitone.activity.connected.camera;

import java.util.Comparator;

/**
 * 对字符串进行倒序排序
 * */
public class CompareString implements Comparator<String> {
	@Override
	public int compare(String o1, String o2) {
		if(o1 instanceof String&& o2 instanceof String){
			return -o1.compareTo(o2);

		}
		return 0;
	}

}
