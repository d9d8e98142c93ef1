/*
 * Single callback for a click on a load-more control.
 */
package com.elretro.yfjr.inter;

public interface onLoadMoreClickListener {

    void onLoadMoreClick();
}
