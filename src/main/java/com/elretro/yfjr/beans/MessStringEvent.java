/*
 * An event object carrying one String type, set at construction.
 */
package com.elretro.yfjr.beans;

public class MessStringEvent {
    public MessStringEvent(String s){
        this.type=s;
    }
    public String type;
}
