/*
 * An event object carrying one int type, set at construction.
 */
package com.elretro.yfjr.beans;

public class MessageEvent {
    public MessageEvent(int type){
        this.type=type;
    }
    public int type;
}
