/*
 * Enumerates six kinds of list item, from battery to toggle rows.
 */
package com.calratro.getfitone.adapter;

public enum  ListItemType{
        ITEM_BATTERY,ITEM_2CONTENT,ITEM_1CONTENT,ITEM_TITLE,ITEM_BUTTON,ITEM_TOGGLE
             }
