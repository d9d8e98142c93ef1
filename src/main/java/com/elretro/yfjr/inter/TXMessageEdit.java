/*
 * Declares the same edit-mode callbacks as MessageEdit, as a separate type.
 */
package com.elretro.yfjr.inter;

public interface TXMessageEdit {

    void onCancleEdit();

    void onEdit();

    void onCheckAll();

    void onCancleCheckAll();

    void onRead();

    void onDelete();
}
