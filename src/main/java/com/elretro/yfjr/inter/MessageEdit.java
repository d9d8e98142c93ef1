/*
 * Callbacks for editing a message list: edit mode, select all, read, delete.
 */
package com.elretro.yfjr.inter;

public interface MessageEdit {

    void onCancleEdit();

    void onEdit();

    void onCheckAll();

    void onCancleCheckAll();

    void onRead();

    void onDelete();
}
