/*
 * List callbacks for row clicks, with view and position, and for checkbox clicks by position.
 */
package com.elretro.yfjr.inter;

import android.view.View;

public interface OnItemListener {

    void onItemClick(View view, int position);

    void checkBoxClick(int position);
}
